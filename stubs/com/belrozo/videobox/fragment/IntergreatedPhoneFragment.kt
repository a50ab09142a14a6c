// Stand-in for the Zoom Meeting SDK's IntergreatedPhoneFragment (com.belrozo.videobox.fragment)
// (com.belrozo.videobox is the SDK's com.zipow.videobox under another name), which is not served
// (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines (a
// static one-letter member taking the object and the clicked view or the observed value); they do
// nothing here, as there is no meeting or chat behind them.
package com.belrozo.videobox.fragment

import androidx.fragment.app.Fragment
import us.zoom.proguard.pp_2

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class IntergreatedPhoneFragment : Fragment() {
    companion object {
        @JvmStatic
        fun c(target: IntergreatedPhoneFragment?, value: List<*>?) = Unit

        @JvmStatic
        fun d(target: IntergreatedPhoneFragment?, value: pp_2?) = Unit
    }
}
