/*
 * Plain mutable holder of overflow state; its fields start null and callers fill them in.
 */
package widget;

import menu.MenuModel;

/* An action bar's overflow menu: its menu, the overflow button, the open popup and a posted open request. */
public final class OverflowController {
    public MenuModel menu;
    public Object menuView;
    public OverflowPopup overflowPopup;
    public Object pendingOpen;
}
