/*
 * Decodes a method call through DefaultMessageCodec; a null message gives null, and a decoded
 * non-list throws ClassCastException at the cast.
 */
package messaging;

import java.nio.ByteBuffer;
import java.util.List;

/** A method call travels as the message codec's list [method name, arguments]. */
public final class DefaultMethodCodec {
    public static final DefaultMethodCodec INSTANCE = new DefaultMethodCodec();

    public List<Object> decodeMethodCall(ByteBuffer message) {
        return (List<Object>) DefaultMessageCodec.INSTANCE.decode(message);
    }
}
