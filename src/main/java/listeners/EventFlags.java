package listeners;

/** The set of event flags raised in one iteration. */
public final class EventFlags {
}
