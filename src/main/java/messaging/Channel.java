/*
 * Registers a method-call handler on the messenger under the channel's name. Each incoming message
 * is decoded into a method call by the codec and handed, together with its raw reply, to the
 * handler. When a task queue was given, the queue is passed along with the handler.
 */
package messaging;

import androidx.lifecycle.TaskQueue;

/** A method channel: incoming method calls on its name go to the call handler. */
public final class Channel {
    private final Messenger messenger;
    private final String name;
    private final DefaultMethodCodec codec;
    private final TaskQueue taskQueue;

    public Channel(Messenger messenger, String name, DefaultMethodCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setCallHandler(plugins.DeferredComponentChannel handler) {
        // A null handler is passed on as a null binary handler.
        BinaryMessageHandler binaryHandler = handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), reply);
        if (taskQueue != null) {
            messenger.setHandlerWithQueue(name, binaryHandler, taskQueue);
        } else {
            messenger.setHandler(name, binaryHandler);
        }
    }
}
