// Stand-in for the Zoom Meeting SDK's p_2 (us.zoom.zmsg.view.mm.message), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package us.zoom.zmsg.view.mm.message

import android.view.View

/** An obfuscated class of the SDK; the app only passes it to the trampolines below. */
open class p_2 {
    companion object {
        @JvmStatic
        fun f(target: p_2?, view: View?) = Unit
    }
}
