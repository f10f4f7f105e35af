// Stand-in for AppCompat's pending-font request (the text view, held weakly, and its style), renamed into this package.
package io.sentry;

public final class n3_2 {
    public final Object b;
    public final Object c;

    public n3_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
