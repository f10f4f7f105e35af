/*
 * Computes a value once, using double-checked locking on a volatile field.
 */
package components;

import java.util.function.Supplier;

/** Makes its value on the first get() and hands the same one out afterwards. */
public final class ExecutorSupplier {
    private Supplier<?> factory;
    private volatile Object value;

    public ExecutorSupplier(Supplier<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        Object v = value;
        if (v == null) {
            // Re-read under the lock, because another thread may have filled value between the
            // first check and taking the monitor.
            synchronized (this) {
                v = value;
                if (v == null) {
                    value = v = factory.get();
                    // Dropping the factory after its single use lets it be garbage-collected.
                    factory = null;
                }
            }
        }
        return v;
    }
}
