/*
 * Static wrappers for two platform calls: setting a render node's horizontal pivot, and turning
 * off status-bar contrast enforcement on a window.
 */
package androidx.activity;

import android.graphics.RenderNode;
import android.view.Window;

public final class q_2 {
    public static void f(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void g(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
