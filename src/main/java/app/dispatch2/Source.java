package app.dispatch2;

/** The media source an error event came from. */
public interface Source {
}
