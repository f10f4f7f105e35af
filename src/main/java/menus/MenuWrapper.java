package menus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/** The framework Menu view of a support menu. */
public final class MenuWrapper implements Menu {
    private final MenuItemRecord menu;

    public MenuWrapper(Context context, MenuItemRecord menu) {
        this.menu = menu;
    }

    @Override
    public MenuItem add(CharSequence a) {
        return menu.add(a);
    }

    @Override
    public MenuItem add(int a) {
        return menu.add(a);
    }

    @Override
    public MenuItem add(int a, int b, int c, CharSequence d) {
        return menu.add(a, b, c, d);
    }

    @Override
    public MenuItem add(int a, int b, int c, int d) {
        return menu.add(a, b, c, d);
    }

    @Override
    public SubMenu addSubMenu(CharSequence a) {
        return menu.addSubMenu(a);
    }

    @Override
    public SubMenu addSubMenu(int a) {
        return menu.addSubMenu(a);
    }

    @Override
    public SubMenu addSubMenu(int a, int b, int c, CharSequence d) {
        return menu.addSubMenu(a, b, c, d);
    }

    @Override
    public SubMenu addSubMenu(int a, int b, int c, int d) {
        return menu.addSubMenu(a, b, c, d);
    }

    @Override
    public int addIntentOptions(int a, int b, int c, ComponentName d, Intent[] e, Intent f, int g, MenuItem[] h) {
        return menu.addIntentOptions(a, b, c, d, e, f, g, h);
    }

    @Override
    public void removeItem(int a) {
        menu.removeItem(a);
    }

    @Override
    public void removeGroup(int a) {
        menu.removeGroup(a);
    }

    @Override
    public void clear() {
        menu.clear();
    }

    @Override
    public void setGroupCheckable(int a, boolean b, boolean c) {
        menu.setGroupCheckable(a, b, c);
    }

    @Override
    public void setGroupVisible(int a, boolean b) {
        menu.setGroupVisible(a, b);
    }

    @Override
    public void setGroupEnabled(int a, boolean b) {
        menu.setGroupEnabled(a, b);
    }

    @Override
    public boolean hasVisibleItems() {
        return menu.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int a) {
        return menu.findItem(a);
    }

    @Override
    public int size() {
        return menu.size();
    }

    @Override
    public MenuItem getItem(int a) {
        return menu.getItem(a);
    }

    @Override
    public void close() {
        menu.close();
    }

    @Override
    public boolean performShortcut(int a, KeyEvent b, int c) {
        return menu.performShortcut(a, b, c);
    }

    @Override
    public boolean isShortcutKey(int a, KeyEvent b) {
        return menu.isShortcutKey(a, b);
    }

    @Override
    public boolean performIdentifierAction(int a, int b) {
        return menu.performIdentifierAction(a, b);
    }

    @Override
    public void setQwertyMode(boolean a) {
        menu.setQwertyMode(a);
    }
}
