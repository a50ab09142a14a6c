// Stand-in for the Zoom Meeting SDK's MMCommMsgListFragment (us.zoom.zimmsg.comm), which is not
// served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines
// (a static one-letter member taking the object and the clicked view or the observed value); they
// do nothing here, as there is no meeting or chat behind them.
package us.zoom.zimmsg.comm

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class MMCommMsgListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun c(target: MMCommMsgListFragment?, view: View?) = Unit
    }
}
