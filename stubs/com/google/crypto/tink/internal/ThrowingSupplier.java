// Stand-in for Tink's marker of a supplier that may throw a security exception.
package com.google.crypto.tink.internal;

public interface ThrowingSupplier {
}
