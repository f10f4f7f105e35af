/*
 * Reads the codec from the channel's tertiary field on every message, decodes the message, and
 * hands the handler a reply that encodes the answer before passing it on.
 */
package handlers;

import android.util.Log;
import app.platform.CompositeHandler;
import java.nio.ByteBuffer;
import messaging.BinaryMessageHandler;
import messaging.BinaryReply;
import messaging.MessageCodec;
import messaging.MessageHandler;

/** Decodes an incoming message with the channel's codec and encodes the handler's reply. */
public final class HandlerAdapter implements BinaryMessageHandler {
    private final CompositeHandler channel;
    private final MessageHandler handler;

    public HandlerAdapter(CompositeHandler channel, MessageHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply callback) {
        MessageCodec codec = (MessageCodec) channel.tertiary;
        try {
            handler.onMessage(codec.decode(message), reply -> callback.reply(codec.encode(reply)));
        } catch (RuntimeException e) {
            // A RuntimeException from decoding or from the handler's own call is logged under the
            // channel's primary value and answered with null, so the sender still gets a reply.
            Log.e("BasicMessageChannel#" + channel.primary, "Failed to handle message", e);
            callback.reply(null);
        }
    }
}
