// Stand-in for the Zoom Meeting SDK's c_2 (com.belrozo.videobox.fragment.tablet.settings), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package com.belrozo.videobox.fragment.tablet.settings

import android.view.View

/** An obfuscated class of the SDK; the app only passes it to the trampolines below. */
open class c_2 {
    companion object {
        @JvmStatic
        fun e(target: c_2?, view: View?) = Unit
        @JvmStatic
        fun c(target: c_2?, view: View?) = Unit
    }
}
