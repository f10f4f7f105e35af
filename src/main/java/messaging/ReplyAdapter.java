/*
 * Adapts one raw reply for one value-level callback.
 */
package messaging;

import android.util.Log;
import app.platform.CompositeHandler;
import java.nio.ByteBuffer;

/** Decodes a binary reply with the channel's codec (its tertiary) for the caller's Reply. */
public final class ReplyAdapter implements BinaryReply {
    private final CompositeHandler channel;
    private final Reply callback;

    public ReplyAdapter(CompositeHandler channel, Reply callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        // Any runtime failure, whether the tertiary is not a MessageCodec, the bytes are corrupted
        // or the callback itself throws, is logged under a tag ending in the channel's primary
        // value instead of propagating.
        try {
            callback.reply(((MessageCodec) channel.tertiary).decode(reply));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.primary, "Failed to handle message reply", e);
        }
    }
}
