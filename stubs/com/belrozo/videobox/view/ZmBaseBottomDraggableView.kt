// Stand-in for the Zoom Meeting SDK's ZmBaseBottomDraggableView (com.belrozo.videobox.view)
// (com.belrozo.videobox is the SDK's com.zipow.videobox under another name), which is not served
// (see ../shared/deps.md §2).
package com.belrozo.videobox.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A panel at the bottom of the screen that can be dragged up to full screen. The stand-in is not
 * dragged; it keeps the listener told of full-screen changes.
 */
open class ZmBaseBottomDraggableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the panel goes to or leaves full screen. */
    interface OnFullScreenListener {
        fun onFullScreenChanged(enabled: Boolean)
    }

    /** The listener given to [setFullScreenListener]. */
    var onFullScreenListener: OnFullScreenListener? = null
        private set

    fun setFullScreenListener(listener: OnFullScreenListener?) {
        onFullScreenListener = listener
    }
}
