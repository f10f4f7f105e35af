/*
 * Predicate over Android views; matches returns true for views that qualify.
 */
package app.view;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
