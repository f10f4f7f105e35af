/*
 * Receives a decoded answer; ReplyAdapter calls it after decoding the raw reply.
 */
package messaging;

public interface Reply {
    void reply(Object reply);
}
