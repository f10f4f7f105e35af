// Stand-in for Play services' Preconditions (p: not null, l: not empty, r: state check).
package androidx.recyclerview.widget;

public final class s1_2 {
    private s1_2() {
    }

    public static <T> T p(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String l(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void r(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
