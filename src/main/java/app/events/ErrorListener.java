/*
 * Callback interface that receives the exception when an error is reported.
 */
package app.events;

public interface ErrorListener {
    void onError(Exception error);
}
