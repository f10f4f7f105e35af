package futures;

/* A settable future whose stored outcome may be read directly. */
public final class SuccessFuture extends FutureHolder {
}
