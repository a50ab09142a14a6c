// Stand-in for the Zoom Meeting SDK's DisclaimerDialog (us.zoom.meeting.advisory.dialog), which is
// not served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda
// trampolines (a static one-letter member taking the object and the clicked view or the observed
// value); they do nothing here, as there is no meeting or chat behind them.
package us.zoom.meeting.advisory.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog of the SDK; the app only passes it to the trampolines below. */
open class DisclaimerDialog : DialogFragment() {
    companion object {
        @JvmStatic
        fun c(target: DisclaimerDialog?, view: View?) = Unit
    }
}
