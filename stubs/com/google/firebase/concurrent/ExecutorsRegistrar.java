// Stand-in for Firebase's shared executors: lazily made background, lightweight and blocking thread pools.
package com.google.firebase.concurrent;

import components.ExecutorSupplier;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorsRegistrar {
    public static final ExecutorSupplier BG_EXECUTOR = new ExecutorSupplier(() -> pool("Firebase Background", Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final ExecutorSupplier LITE_EXECUTOR = new ExecutorSupplier(() -> pool("Firebase Lite", Runtime.getRuntime().availableProcessors()));
    /**
     * Four fixed threads here, where Firebase's blocking executor uses an unbounded cached pool; a
     * fifth task waits.
     */
    public static final ExecutorSupplier BLOCKING_EXECUTOR = new ExecutorSupplier(() -> pool("Firebase Blocking", 4));

    private static ScheduledExecutorService pool(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        return Executors.newScheduledThreadPool(threads, r -> {
            Thread t = new Thread(r, name + " Thread #" + count.getAndIncrement());
            t.setDaemon(true);
            return t;
        });
    }
}
