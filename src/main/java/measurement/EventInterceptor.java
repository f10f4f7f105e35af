package measurement;

/** Marks the app's event interceptor callback. */
public interface EventInterceptor {
}
