// Stand-in for the Flutter engine's method call as it reaches a plugin: the method name and its arguments.
package ec;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
