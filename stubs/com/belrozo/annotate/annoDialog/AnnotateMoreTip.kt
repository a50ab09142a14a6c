// Stand-in for the Zoom Meeting SDK's AnnotateMoreTip (com.belrozo.annotate.annoDialog)
// (com.belrozo.videobox is the SDK's com.zipow.videobox under another name), which is not served
// (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines (a
// static one-letter member taking the object and the clicked view or the observed value); they do
// nothing here, as there is no meeting or chat behind them.
package com.belrozo.annotate.annoDialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog of the SDK; the app only passes it to the trampolines below. */
open class AnnotateMoreTip : DialogFragment() {
    companion object {
        @JvmStatic
        fun a(target: AnnotateMoreTip?, view: View?) = Unit
    }
}
