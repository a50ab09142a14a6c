// Stand-in for the Zoom Meeting SDK's single-video render view (us.zoom.common.render.views), which
// is not served (see ../shared/deps.md §2). It previews one camera; no frames are drawn here.
package us.zoom.common.render.views

import android.content.Context
import android.util.AttributeSet
import us.zoom.common.render.RenderStatus

/** A render view that shows one camera, [cameraId] while it runs. */
class ZmSingleRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZmAbsRenderView(context, attrs) {

    var cameraId: String? = null
        private set

    fun startRunning(cameraId: String?) {
        if (status == RenderStatus.Released) return
        this.cameraId = cameraId
        if (status != RenderStatus.Running) changeStatus(RenderStatus.Running)
    }
}
