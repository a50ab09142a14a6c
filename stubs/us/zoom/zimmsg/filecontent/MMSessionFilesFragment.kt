// Stand-in for the Zoom Meeting SDK's MMSessionFilesFragment (us.zoom.zimmsg.filecontent), which is
// not served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda
// trampolines (a static one-letter member taking the object and the clicked view or the observed
// value); they do nothing here, as there is no meeting or chat behind them.
package us.zoom.zimmsg.filecontent

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class MMSessionFilesFragment : Fragment() {
    companion object {
        @JvmStatic
        fun h(target: MMSessionFilesFragment?, view: View?) = Unit

        @JvmStatic
        fun i(target: MMSessionFilesFragment?, view: View?) = Unit

        @JvmStatic
        fun j(target: MMSessionFilesFragment?, view: View?) = Unit

        @JvmStatic
        fun k(target: MMSessionFilesFragment?, view: View?) = Unit

        @JvmStatic
        fun t(target: MMSessionFilesFragment?, view: View?) = Unit
    }
}
