package futureaccess;

/* A future that keeps its own outcome and can be read without blocking once done. */
public interface ListenableFutureMarker {
}
