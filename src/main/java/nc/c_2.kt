package nc

import android.content.Intent
import android.os.Bundle

/**
 * Shrunk name of androidx.browser's CustomTabsIntent (androidx.browser is not on the class path):
 * [a] is the intent that opens a URL in the browser as a custom tab.
 */
class c_2(@JvmField val a: Intent) {
    /** CustomTabsIntent.Builder with no session; [a] builds the intent. */
    class b_2 {
        fun a(): c_2 {
            val intent = Intent(Intent.ACTION_VIEW)
            // The session extra marks the intent as a custom tab, with no session bound.
            intent.putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
            return c_2(intent)
        }
    }
}
