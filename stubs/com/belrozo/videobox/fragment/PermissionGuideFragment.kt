// Stand-in for the Zoom Meeting SDK's PermissionGuideFragment (com.belrozo.videobox.fragment), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package com.belrozo.videobox.fragment

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class PermissionGuideFragment : Fragment() {
    companion object {
        @JvmStatic
        fun g(target: PermissionGuideFragment?, view: View?) = Unit
        @JvmStatic
        fun d(target: PermissionGuideFragment?, view: View?) = Unit
    }
}
