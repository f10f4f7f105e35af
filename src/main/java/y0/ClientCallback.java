/*
 * One-method callback that delivers a parent's loaded children together with the subscribe and
 * notify options.
 */
package y0;

import android.os.Bundle;

import java.util.List;

/* The connected browser's side of the service connection: receives loaded children. */
public interface ClientCallback {
    void onLoadChildren(String parentId, List<?> children, Bundle options, Bundle notifyOptions);
}
