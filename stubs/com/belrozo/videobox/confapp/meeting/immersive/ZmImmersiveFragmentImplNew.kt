// Stand-in for the Zoom Meeting SDK's ZmImmersiveFragmentImplNew
// (com.belrozo.videobox.confapp.meeting.immersive) (com.belrozo.videobox is the SDK's
// com.zipow.videobox under another name), which is not served (see ../shared/deps.md §2). The app
// reaches it only through R8's merged-lambda trampolines (a static one-letter member taking the
// object and the clicked view or the observed value); they do nothing here, as there is no meeting
// or chat behind them.
package com.belrozo.videobox.confapp.meeting.immersive

import android.view.View

import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class ZmImmersiveFragmentImplNew : Fragment() {
    companion object {
        @JvmStatic
        fun f(target: ZmImmersiveFragmentImplNew?, view: View?) = Unit
        @JvmStatic
        fun c(target: ZmImmersiveFragmentImplNew?, value: Any?) = Unit
        @JvmStatic
        fun e(target: ZmImmersiveFragmentImplNew?, value: Any?) = Unit
        @JvmStatic
        fun b(target: ZmImmersiveFragmentImplNew?, value: Any?) = Unit
    }
}
