package content;

/* Receives a loader's results. */
public interface LoadCompleteListener {
}
