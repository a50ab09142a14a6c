// Stand-in for the Zoom Meeting SDK's ZmVideoEffectsBottomView (us.zoom.feature.videoeffects.ui),
// which is not served (see ../shared/deps.md §2): the effects panel under the preview. It keeps the
// listeners and the state it was last given; the SDK's tabs are not rebuilt. The app also hands it
// clicks through R8's merged-lambda trampoline k, which does nothing here.
package us.zoom.feature.videoeffects.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.view.ZmBaseBottomDraggableView

/** The video-effects panel. */
class ZmVideoEffectsBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZmBaseBottomDraggableView(context, attrs) {

    companion object {
        @JvmStatic
        fun k(target: ZmVideoEffectsBottomView?, view: View?) = Unit
    }

    /** Told when a tab or the mirror button is clicked. */
    interface OnSettingClickListener {
        fun onFeatureClick(feature: ZmVideoEffectsFeature)

        fun onMirrorClick()
    }

    /** Told when editing of the effects starts or ends. */
    interface OnEditModeChangeListener {
        fun onEditModeChanged(enabled: Boolean)
    }

    var settingClickListener: OnSettingClickListener? = null
        private set
    var editModeChangeListener: OnEditModeChangeListener? = null
        private set

    /** The state last shown. */
    var launchInfo: ZmVideoEffectsLaunchInfo? = null
        private set

    fun setOnSettingClickListener(listener: OnSettingClickListener?) {
        settingClickListener = listener
    }

    fun setOnEditModeChangeListener(listener: OnEditModeChangeListener?) {
        editModeChangeListener = listener
    }

    fun update(activity: FragmentActivity, info: ZmVideoEffectsLaunchInfo) {
        launchInfo = info
    }
}
