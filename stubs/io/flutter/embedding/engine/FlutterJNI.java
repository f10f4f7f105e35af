// Stand-in for the Flutter engine's JNI bridge: records the semantics actions it is given instead of sending them to the engine.
package io.flutter.embedding.engine;

import io.flutter.view.AccessibilityAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlutterJNI {
    /** Each dispatched action as [nodeId, action, args]. */
    public final List<List<Object>> semanticsActions = new ArrayList<>();

    public void dispatchSemanticsAction(int nodeId, AccessibilityAction action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, AccessibilityAction action, Object args) {
        semanticsActions.add(Arrays.asList(nodeId, action, args));
    }
}
