/*
 * Answers every method call the same way, whatever its method or arguments.
 */
package plugins;

import app.platform.CompositeHandler;
import java.util.List;
import messaging.BinaryReply;

/**
 * Method-call handler of the owner's channel. Kind 1 (deferred components) needs the owner's
 * component manager in secondary, kind 7 (process text) the owner's handler in tertiary; without
 * it a call is ignored. With it, an empty reply says the method is not implemented here.
 */
public final class DeferredComponentChannel {
    private final CompositeHandler owner;
    private final int kind;

    public DeferredComponentChannel(CompositeHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onMethodCall(List<Object> call, BinaryReply reply) {
        // Every kind other than 1 reads tertiary, not only kind 7.
        Object target = kind == 1 ? owner.secondary : owner.tertiary;
        if (target != null) {
            reply.reply(null);
        }
    }
}
