// Stand-in for AppCompat's pending-font request (the text view, held weakly, and its style), renamed into this package.
package io.sentry;

public final class TypefaceRequest {
    public final Object textView;
    public final Object style;

    public TypefaceRequest(Object textView, Object style) {
        this.textView = textView;
        this.style = style;
    }
}
