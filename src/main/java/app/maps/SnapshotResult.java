/*
 * A ResultCallback subtype that adds nothing to success and error.
 */
package app.maps;

import app.result.ResultCallback;

public interface SnapshotResult extends ResultCallback {
}
