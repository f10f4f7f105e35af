// Stand-in for the Flutter engine's method-call result, which the engine hands to a plugin to answer one call.
package ec;

public interface MapCallbackDispatcher {
    void success(Object result);

    /**
     * Details come first here, unlike the engine's error(code, message, details).
     */
    void error(Object details, String code, String message);

    void notImplemented();
}
