/*
 * Mirrors the framework ActionMode's title, subtitle, custom-view, invalidate, finish and menu
 * methods one for one. This lets ActionModeWrapper forward each framework call to a support
 * implementation unchanged.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** An action mode run by the support library rather than the framework. */
public interface SupportActionMode {
    void setTitle(CharSequence title);

    void setTitle(int resId);

    void setSubtitle(CharSequence subtitle);

    void setSubtitle(int resId);

    void setCustomView(View view);

    void invalidate();

    void finish();

    Menu getMenu();

    CharSequence getTitle();

    CharSequence getSubtitle();

    View getCustomView();

    MenuInflater getMenuInflater();
}
