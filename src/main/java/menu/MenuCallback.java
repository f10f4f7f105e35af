/*
 * Its one method receives the MenuModel whose items should be refreshed.
 */
package menu;

/* Told when a menu is about to be shown, so its items can be brought up to date. */
public interface MenuCallback {
    void onMenuChanged(MenuModel menu);
}
