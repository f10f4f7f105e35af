/*
 * Lifecycle callbacks for a support action mode. Create and prepare receive its menu record, a
 * click receives the item, and destroy receives only the mode.
 */
package actionmode;

import android.view.MenuItem;

/** Callback of a support action mode. */
public interface ActionModeCallback {
    boolean onCreateActionMode(SupportActionMode mode, menus.MenuItemRecord menu);

    boolean onPrepareActionMode(SupportActionMode mode, menus.MenuItemRecord menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
