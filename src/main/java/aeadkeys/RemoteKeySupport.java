/*
 * Pairs RemoteKey.class with DispatchFactory(29) in one shared Tink PrimitiveConstructor constant.
 */
package aeadkeys;

import app.dispatch2.DispatchFactory;

import com.google.crypto.tink.internal.PrimitiveConstructor;

public final class RemoteKeySupport {
    public static final PrimitiveConstructor PRIMITIVE_CONSTRUCTOR = new PrimitiveConstructor(new DispatchFactory(29), RemoteKey.class);
}
