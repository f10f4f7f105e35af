/*
 * A single deferred value whose production may fail with a security exception.
 */
package suppliers;

import java.security.GeneralSecurityException;

public interface ValueSupplier {
    Object get() throws GeneralSecurityException;
}
