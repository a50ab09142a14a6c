// Stand-in for the Zoom Meeting SDK's r_2 (com.belrozo.videobox.view.sip) (com.belrozo.videobox is
// the SDK's com.zipow.videobox under another name), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member taking
// the object and the clicked view or the observed value); they do nothing here, as there is no
// meeting or chat behind them.
package com.belrozo.videobox.view.sip

import android.view.View

/** An obfuscated class of the SDK; the app only passes it to the trampolines below. */
open class r_2 {
    companion object {
        @JvmStatic
        fun d(target: r_2?, view: View?) = Unit
        @JvmStatic
        fun g(target: r_2?, view: View?) = Unit
        @JvmStatic
        fun e(target: r_2?, view: View?) = Unit
    }
}
