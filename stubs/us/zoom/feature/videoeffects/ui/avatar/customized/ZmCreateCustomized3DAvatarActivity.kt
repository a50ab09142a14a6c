// Stand-in for the Zoom Meeting SDK's ZmCreateCustomized3DAvatarActivity (us.zoom.feature.videoeffects.ui.avatar.customized), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package us.zoom.feature.videoeffects.ui.avatar.customized

import android.view.View
import androidx.fragment.app.FragmentActivity

/** An activity of the SDK; the app only passes it to the trampolines below. */
open class ZmCreateCustomized3DAvatarActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun n(target: ZmCreateCustomized3DAvatarActivity?, view: View?) = Unit
        @JvmStatic
        fun m(target: ZmCreateCustomized3DAvatarActivity?, view: View?) = Unit
    }
}
