// Stand-in for the Zoom Meeting SDK's obfuscated li0 (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampoline in its
// nested f_2 (a static one-letter member taking the object and the clicked view); it does nothing
// here, as there is no meeting or chat behind it.
package us.zoom.proguard

import android.view.View

/** An obfuscated class of the SDK; the app only passes it to the trampoline below. */
open class li0 {
    object f_2 {
        @JvmStatic
        fun b(target: li0?, view: View?) = Unit
    }
}
