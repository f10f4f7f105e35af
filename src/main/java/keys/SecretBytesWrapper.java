/*
 * One class serves both kinds, chosen by kind, but neither method checks it, so calling size on
 * kind 22 or onMessage on kind 5 throws ClassCastException.
 */
package keys;

import app.platform.CompositeHandler;
import messaging.MessageHandler;
import messaging.Reply;

/**
 * Kind 5 holds secret key bytes (a bytes.Bytes in value). Kind 22 handles the messages of an
 * accessibility channel whose owner (value) keeps the host's message handler in tertiary.
 */
public final class SecretBytesWrapper implements MessageHandler {
    public final Object value;
    public final int kind;

    public SecretBytesWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public int size() {
        return ((bytes.Bytes) value).toByteArray().length;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        // The handler is read anew for each message; when there is none, the reply is null, so the
        // sender still receives an answer.
        MessageHandler handler = (MessageHandler) ((CompositeHandler) value).tertiary;
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
