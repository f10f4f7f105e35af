package unnamed;

/* Null check on a reference that is about to be used. */
public final class Checks {
    public static void verify(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}
