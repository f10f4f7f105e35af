// Stand-in for the Flutter embedding's BinaryMessenger.TaskQueue: a marker for the queue a channel handler runs on.
package androidx.lifecycle;

public interface TaskQueue {
}
