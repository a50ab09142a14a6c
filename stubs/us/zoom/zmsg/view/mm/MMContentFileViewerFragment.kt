// Stand-in for the Zoom Meeting SDK's MMContentFileViewerFragment (us.zoom.zmsg.view.mm), which is
// not served (see ../shared/deps.md §2). The app reaches it only through R8's merged-lambda
// trampoline on its nested m_2 (a static one-letter member taking the object and the clicked
// view); it does nothing here, as there is no chat behind it.
package us.zoom.zmsg.view.mm

import android.view.View
import androidx.fragment.app.Fragment

/** A fragment of the SDK that shows a shared file. */
open class MMContentFileViewerFragment : Fragment() {

    /** An obfuscated helper of the fragment; the app only passes it to the trampoline below. */
    open class m_2 {
        companion object {
            @JvmStatic
            fun c(target: m_2?, view: View?) = Unit
        }
    }
}
