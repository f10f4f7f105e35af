// Stand-in for the Flutter engine's Dart executor: keeps the platform and Dart sides apart. A platform send reaches
// the handler the Dart side registered for the channel; a message from the Dart side reaches the handler the platform set.
package dart;

import androidx.lifecycle.TaskQueue;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryMessageHandler;
import messaging.BinaryReply;
import messaging.Messenger;

public class DartRunner implements Messenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    /** Platform to Dart: answered by the Dart side's handler, or with null when it has none. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers, channel, message, callback);
    }

    /** Dart to platform: answered by the handler the platform set, or with null when it has none. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(handlers, channel, message, callback);
    }

    /** Registers (or, with null, removes) the Dart side's handler for a channel. */
    public void setDartHandler(String channel, BinaryMessageHandler handler) {
        register(dartHandlers, channel, handler);
    }

    @Override
    public void setHandler(String channel, BinaryMessageHandler handler) {
        register(handlers, channel, handler);
    }

    @Override
    public void setHandlerWithQueue(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        // The task queue is ignored, so the handler runs on the sending thread instead of on the
        // queue's background thread as in the Flutter engine.
        setHandler(channel, handler);
    }

    private static void deliver(Map<String, BinaryMessageHandler> side, String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = side.get(channel);
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            // The handler runs at once on the caller's thread, where the engine hands messages
            // over later on the platform thread.
            handler.onMessage(message, reply);
        }
    }

    private static void register(Map<String, BinaryMessageHandler> side, String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            side.remove(channel);
        } else {
            side.put(channel, handler);
        }
    }
}
