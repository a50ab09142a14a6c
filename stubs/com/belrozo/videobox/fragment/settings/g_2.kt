// Stand-in for the Zoom Meeting SDK's obfuscated g_2 (com.belrozo.videobox.fragment.settings)
// (com.belrozo.videobox is the SDK's com.zipow.videobox under another name), which is not served
// (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampoline in its
// nested e_2 (a static one-letter member taking the object and the clicked view); it does nothing
// here, as there is no meeting behind it.
package com.belrozo.videobox.fragment.settings

import android.view.View

/** An obfuscated class of the SDK's settings; the app only passes it to the trampoline below. */
open class g_2 {
    object e_2 {
        @JvmStatic
        fun d(target: g_2?, view: View?) = Unit
    }
}
