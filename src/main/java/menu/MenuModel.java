/*
 * Holds only a public, mutable callback field, which is null until assigned.
 */
package menu;

/* A menu and the callback told about its changes. */
public final class MenuModel {
    public MenuCallback callback;
}
