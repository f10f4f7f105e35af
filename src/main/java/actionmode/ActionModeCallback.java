package actionmode;

import android.view.MenuItem;

/** Callback of a support action mode. */
public interface ActionModeCallback {
    boolean onCreateActionMode2(SupportActionMode mode, menus.MenuItemRecord menu);

    boolean onPrepareActionMode2(SupportActionMode mode, menus.MenuItemRecord menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode2(SupportActionMode mode);
}
