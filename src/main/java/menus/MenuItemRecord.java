package menus;

import android.view.Menu;

/** A support action mode's menu. */
public interface MenuItemRecord extends Menu {
}
