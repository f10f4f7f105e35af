/*
 * Handles one raw incoming message and answers it through the given BinaryReply.
 */
package messaging;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
