// Stand-in for the Zoom Meeting SDK's ShowMyQrCodeFragment (us.zoom.zimmsg.contacts), which is not
// served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines
// (a static one-letter member taking the object and the clicked view or the observed value); they
// do nothing here, as there is no meeting or chat behind them.
package us.zoom.zimmsg.contacts

import androidx.fragment.app.Fragment

/** A fragment of the SDK; the app only passes it to the trampolines below. */
open class ShowMyQrCodeFragment : Fragment() {
    companion object {
        @JvmStatic
        fun e(target: ShowMyQrCodeFragment?, value: Boolean?) = Unit
    }
}
