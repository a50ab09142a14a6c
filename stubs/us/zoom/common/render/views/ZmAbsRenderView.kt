// Stand-in for the Zoom Meeting SDK's ZmAbsRenderView (us.zoom.common.render.views), which is not
// served (see ../shared/deps.md §2). There is no video engine here: the view keeps its status and a
// render handle, and tells its listeners of each status change; it draws nothing but its background.
package us.zoom.common.render.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belrozo.videobox.view.video.VideoRenderer
import java.util.concurrent.atomic.AtomicLong
import us.zoom.common.render.RenderStatus

/**
 * A view the SDK renders video into. [init] gives it a render handle ([renderInfo]); [release]
 * takes it back (0). The status goes Idle → Running ↔ Stopped → Released.
 */
abstract class ZmAbsRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Told when the render status changes. */
    interface OnRenderStatusChangedListener {
        fun onRenderStatusChanged(oldStatus: RenderStatus, newStatus: RenderStatus)
    }

    private val listeners = mutableListOf<OnRenderStatusChangedListener>()

    var status: RenderStatus = RenderStatus.Idle
        private set

    /** The handle of this view's renderer; 0 when it has none. */
    var renderInfo: Long = 0L
        private set

    /** What the view renders, as given to [init]. */
    var rendererType: VideoRenderer.Type? = null
        private set

    /** Corner radius in pixels, as given to [setRoundRadius]. */
    var cornerRadius: Int = 0
        private set

    fun init(context: Context, type: VideoRenderer.Type, transparent: Boolean, onTop: Boolean) {
        rendererType = type
        if (renderInfo == 0L) renderInfo = nextHandle.incrementAndGet()
    }

    fun setRoundRadius(radius: Int) {
        cornerRadius = radius
    }

    fun addOnRenderStatusChangedListener(listener: OnRenderStatusChangedListener) {
        listeners.add(listener)
    }

    fun removeAllOnRenderStatusChangedListener() {
        listeners.clear()
    }

    fun stopRunning() {
        if (status == RenderStatus.Running) changeStatus(RenderStatus.Stopped)
    }

    fun release() {
        if (status == RenderStatus.Released) return
        renderInfo = 0L
        changeStatus(RenderStatus.Released)
    }

    protected fun changeStatus(newStatus: RenderStatus) {
        val old = status
        status = newStatus
        listeners.toList().forEach { it.onRenderStatusChanged(old, newStatus) }
    }

    private companion object {
        val nextHandle = AtomicLong()
    }
}
