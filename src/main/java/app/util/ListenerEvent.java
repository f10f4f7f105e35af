package app.util;

/** One event, delivered to each registered listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
