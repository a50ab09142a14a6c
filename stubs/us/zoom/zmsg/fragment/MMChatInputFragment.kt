// Stand-in for the Zoom Meeting SDK's MMChatInputFragment (us.zoom.zmsg.fragment), which is not
// served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines
// (a static one-letter member taking the object and the clicked view or the observed value); they
// do nothing here, as there is no meeting or chat behind them.
package us.zoom.zmsg.fragment

import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class MMChatInputFragment : Fragment() {
    companion object {
        @JvmStatic
        fun n(target: MMChatInputFragment?, value: us.zoom.proguard.pp_2?) = Unit
        @JvmStatic
        fun a0(target: MMChatInputFragment?, value: Any?) = Unit
    }
}
