// Stand-in for the Zoom Meeting SDK's IMActivity (com.belrozo.videobox) (com.belrozo.videobox is
// the SDK's com.zipow.videobox under another name), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member taking
// the object and the clicked view or the observed value); they do nothing here, as there is no
// meeting or chat behind them.
package com.belrozo.videobox

import androidx.fragment.app.FragmentActivity

/** An activity of the SDK; the app only passes it to the trampolines below. */
open class IMActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun r(target: IMActivity?, value: us.zoom.proguard.pp_2?) = Unit
        @JvmStatic
        fun v(target: IMActivity?, value: us.zoom.proguard.ak0?) = Unit
        @JvmStatic
        fun s(target: IMActivity?, value: Boolean?) = Unit
    }
}
