package callbacks;

/** Marks a callback that takes a result. */
public interface ResultCallback {
}
