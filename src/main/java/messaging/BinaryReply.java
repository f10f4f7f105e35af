/*
 * Receives the raw answer to one message, which may be null.
 */
package messaging;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
