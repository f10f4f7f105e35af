/*
 * Handles one decoded incoming message and answers through a value-level Reply.
 */
package messaging;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
