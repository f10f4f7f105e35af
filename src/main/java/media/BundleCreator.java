/*
 * Factory interface that rebuilds a Bundleable from a Bundle's values.
 */
package media;

import android.os.Bundle;

public interface BundleCreator {
    Bundleable fromBundle(Bundle bundle);
}
