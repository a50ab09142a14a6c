// Stand-in for the Zoom Meeting SDK's MMCustomOrderFragment (us.zoom.zmsg.reorder), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package us.zoom.zmsg.reorder

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class MMCustomOrderFragment : Fragment() {
    companion object {
        @JvmStatic
        fun c(target: MMCustomOrderFragment?, view: View?) = Unit
    }
}
