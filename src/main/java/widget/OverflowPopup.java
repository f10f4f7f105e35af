/*
 * Wraps a PopupWindow sized to its content and shows it below anchorView.
 */
package widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/* The overflow menu's popup window, dropped down from its anchor view. */
public final class OverflowPopup {
    public View anchorView;
    private final PopupWindow window;

    public OverflowPopup(View anchorView, View content) {
        this.anchorView = anchorView;
        // The last argument makes the window focusable, so it takes key input while shown.
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /* Shows the popup below the anchor, moved by x and y when useOffsets is set. */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        // With useOffsets false the popup sits at the anchor's bottom-left corner; anchorView is
        // read at show time, so replacing the field moves later shows.
        window.showAsDropDown(anchorView, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
