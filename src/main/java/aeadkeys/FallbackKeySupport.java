package aeadkeys;

import app.dispatch2.DispatchFactory;

import com.google.crypto.tink.internal.b0_2;

public final class FallbackKeySupport {
    public static final b0_2 PRIMITIVE_CONSTRUCTOR = new b0_2(new DispatchFactory(28), FallbackKey.class);
}
