// Stand-in for the Zoom Meeting SDK's view binding of the video-effects screen (us.zoom.proguard),
// which is not served (see ../shared/deps.md §2). Its layout is not available, so inflate builds
// the same views in code: the camera preview, the close and switch-camera buttons, the bottom panel.
package us.zoom.proguard

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import us.zoom.common.render.views.ZmSingleRenderView
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsBottomView

/** The video-effects screen's views. */
class ActivityVideoEffectsBinding private constructor(
    val root: FrameLayout,
    val previewView: ZmSingleRenderView,
    val closeButton: ImageButton,
    val switchCameraButton: ImageButton,
    val bottomView: ZmVideoEffectsBottomView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityVideoEffectsBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val preview = ZmSingleRenderView(context)
            val close = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
            val switchCamera = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_rotate) }
            val bottom = ZmVideoEffectsBottomView(context)
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            root.addView(preview, FrameLayout.LayoutParams(match, match))
            root.addView(close, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.START))
            root.addView(switchCamera, FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP or Gravity.END))
            root.addView(bottom, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM))
            return ActivityVideoEffectsBinding(root, preview, close, switchCamera, bottom)
        }
    }
}
