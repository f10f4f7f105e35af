/*
 * Presents a support menu item through the framework MenuItem interface by forwarding every call
 * to the wrapped item. Getters hand back the item's answers unchanged. Setters apply the change on
 * the item and then return this wrapper rather than whatever the item returned, so chained calls
 * keep going through the wrapper. Nothing is cached here, so the wrapper and any other holder of
 * the item always see the same values.
 */
package menus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/** The framework MenuItem view of a support menu item. */
public final class MenuItemWrapper implements MenuItem {
    /**
     * The only state; every read and write goes straight to this item, so two wrappers around one
     * item never disagree.
     */
    private final menuitem.CompatMenuItem item;

    public MenuItemWrapper(Context context, menuitem.CompatMenuItem item) {
        this.item = item;
    }

    @Override
    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public int getGroupId() {
        return item.getGroupId();
    }

    @Override
    public int getOrder() {
        return item.getOrder();
    }

    /**
     * Returning this keeps a chain such as setTitle(t).setIcon(i) on the wrapper; the item's own
     * return value is dropped.
     */
    @Override
    public MenuItem setTitle(CharSequence title) {
        item.setTitle(title);
        return this;
    }

    /**
     * The resource id is handed to the item as is and resolved there, not here.
     */
    @Override
    public MenuItem setTitle(int title) {
        item.setTitle(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return item.getTitle();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        item.setTitleCondensed(title);
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return item.getTitleCondensed();
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        item.setIcon(icon);
        return this;
    }

    /**
     * As with the Drawable form, the id goes to the item untouched and this wrapper is returned.
     */
    @Override
    public MenuItem setIcon(int iconRes) {
        item.setIcon(iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return item.getIcon();
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        item.setIntent(intent);
        return this;
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    /**
     * Both shortcut characters go to the item in a single call rather than through the two
     * separate shortcut setters.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        item.setShortcut(numericChar, alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        item.setNumericShortcut(numericChar);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return item.getNumericShortcut();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        item.setAlphabeticShortcut(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return item.getAlphabeticShortcut();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        item.setCheckable(checkable);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        item.setChecked(checked);
        return this;
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        item.setVisible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        item.setEnabled(enabled);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return item.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return item.hasSubMenu();
    }

    /**
     * The submenu comes back as the item's own object, not wrapped in a MenuWrapper.
     */
    @Override
    public SubMenu getSubMenu() {
        return item.getSubMenu();
    }

    /**
     * The listener is handed to the item unchanged, so the MenuItem it receives on a click is
     * whatever the item passes, not necessarily this wrapper.
     */
    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        item.setOnMenuItemClickListener(menuItemClickListener);
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return item.getMenuInfo();
    }

    /**
     * Returns nothing, as the framework signature requires; setShowAsActionFlags does the same
     * forwarding and keeps chaining.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
        item.setShowAsAction(actionEnum);
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        item.setShowAsActionFlags(actionEnum);
        return this;
    }

    /**
     * The view is set on the item, and this wrapper keeps no reference to it.
     */
    @Override
    public MenuItem setActionView(View view) {
        item.setActionView(view);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        item.setActionView(resId);
        return this;
    }

    @Override
    public View getActionView() {
        return item.getActionView();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        item.setActionProvider(actionProvider);
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return item.getActionProvider();
    }

    /**
     * The result is the item's own report of whether the action view expanded.
     */
    @Override
    public boolean expandActionView() {
        return item.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return item.isActionViewExpanded();
    }

    /**
     * As with the click listener, the item receives this listener unchanged and decides which
     * MenuItem it is called with.
     */
    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        item.setOnActionExpandListener(listener);
        return this;
    }
}
