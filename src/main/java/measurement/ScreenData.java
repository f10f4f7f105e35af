/*
 * Immutable value describing one screen by id, name and class name, with no validation or
 * defaults.
 */
package measurement;

/** The screen the app shows. */
public final class ScreenData {
    public final long id;
    public final String name;
    public final String className;

    public ScreenData(long id, String name, String className) {
        this.id = id;
        this.name = name;
        this.className = className;
    }
}
