// Stand-in for the Flutter engine's Dart executor: delivers a message sent on a channel to the handler set for that channel and hands back its reply.
package dart;

import androidx.lifecycle.r0_2;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryMessageHandler;
import messaging.BinaryReply;
import messaging.Messenger;

public class DartRunner implements Messenger {
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void setHandlerWithQueue(String channel, BinaryMessageHandler handler, r0_2 taskQueue) {
        setHandler(channel, handler);
    }
}
