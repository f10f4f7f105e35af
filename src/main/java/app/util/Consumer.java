package app.util;

/** The player's consumer; callback.ResourceConsumer declares accept. */
public interface Consumer extends callback.ResourceConsumer {
}
