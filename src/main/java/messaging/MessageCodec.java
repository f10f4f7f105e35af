/*
 * Converts between values and raw message buffers; DefaultMessageCodec maps null to null.
 */
package messaging;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
