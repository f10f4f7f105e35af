/*
 * encode and decode each open fresh streams per call, so the single shared instance carries no
 * state between messages.
 */
package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/** Encodes serializable values (null stays null) as Java serialization bytes. */
public final class DefaultMessageCodec implements MessageCodec {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final MessageCodec INSTANCE = new DefaultMessageCodec();

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The object stream is closed before toByteArray so its buffered bytes are flushed
            // into bytes; reading earlier could miss the tail.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(message);
            }
            return ByteBuffer.wrap(bytes.toByteArray());
        } catch (IOException e) {
            // A value that cannot be serialized fails with an IOException and surfaces as
            // IllegalArgumentException.
            throw new IllegalArgumentException("Unsupported value: " + message, e);
        }
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Takes the bytes from the buffer's position to its limit, leaving position at the limit.
        byte[] data = new byte[message.remaining()];
        message.get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Truncated bytes and an unknown class both end up as the same "Message corrupted"
            // error.
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
