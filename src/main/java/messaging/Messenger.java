/*
 * setHandlerWithQueue differs from setHandler only by the TaskQueue it takes; Channel picks one
 * depending on whether it holds a queue.
 */
package messaging;

import androidx.lifecycle.TaskQueue;
import java.nio.ByteBuffer;

/** Sends binary messages on named channels and routes incoming ones to the handler set per channel. */
public interface Messenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setHandler(String channel, BinaryMessageHandler handler);

    void setHandlerWithQueue(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);
}
