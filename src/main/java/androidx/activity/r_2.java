/*
 * Static wrappers for two platform calls: giving a render node an outline, and turning on
 * navigation-bar contrast enforcement for a window, the opposite setting from the status-bar
 * wrapper.
 */
package androidx.activity;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.Window;

public final class r_2 {
    public static void d(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void g(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
