// Stand-in for the Zoom Meeting SDK's MMChatsListFragment (us.zoom.zimmsg.chatlist), which is not
// served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines
// (a static one-letter member taking the object and the clicked view or the observed value); they
// do nothing here, as there is no meeting or chat behind them.
package us.zoom.zimmsg.chatlist

import android.view.View
import androidx.fragment.app.Fragment
import us.zoom.zmsg.dataflow.b_2

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class MMChatsListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun g(target: MMChatsListFragment?, value: Boolean?) = Unit
        @JvmStatic
        fun c(target: MMChatsListFragment?, view: View?) = Unit

        @JvmStatic
        fun k(target: MMChatsListFragment?, value: b_2.d_2?) = Unit
    }
}
