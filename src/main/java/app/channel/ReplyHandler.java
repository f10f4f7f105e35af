/*
 * A lambda over onReply can serve as a messaging Reply, because reply forwards every value
 * unchanged.
 */
package app.channel;

import messaging.Reply;

/** A channel reply read through onReply. */
public interface ReplyHandler extends Reply {
    void onReply(Object reply);

    @Override
    default void reply(Object reply) {
        onReply(reply);
    }
}
