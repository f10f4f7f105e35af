package app.firebase;

/** A channel reply still waiting for its task. */
public interface PendingResult {
}
