// Stand-in for the Flutter engine's JNI bridge: records the semantics actions it is given instead of sending them to the engine.
package io.flutter.embedding.engine;

import io.flutter.view.c_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlutterJNI {
    /** Each dispatched action as [nodeId, action, args]. */
    public final List<List<Object>> semanticsActions = new ArrayList<>();

    public void dispatchSemanticsAction(int nodeId, c_2 action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, c_2 action, Object args) {
        semanticsActions.add(Arrays.asList(nodeId, action, args));
    }
}
