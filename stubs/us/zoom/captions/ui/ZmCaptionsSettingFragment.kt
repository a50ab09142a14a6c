// Stand-in for the Zoom Meeting SDK's ZmCaptionsSettingFragment (us.zoom.captions.ui), which is not
// served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines
// (a static one-letter member taking the object and the clicked view or the observed value); they
// do nothing here, as there is no meeting or chat behind them.
package us.zoom.captions.ui

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class ZmCaptionsSettingFragment : Fragment() {
    companion object {
        @JvmStatic
        fun h(target: ZmCaptionsSettingFragment?, view: View?) = Unit
        @JvmStatic
        fun d(target: ZmCaptionsSettingFragment?, view: View?) = Unit
        @JvmStatic
        fun e(target: ZmCaptionsSettingFragment?, view: View?) = Unit
    }
}
