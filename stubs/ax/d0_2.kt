// Stand-in for the Compose PDF reader library (see c0_2.kt): a reader's state.
package ax

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The state of a reader of [resource]: the pages rendered so far and, in [c], why the document
 * could not be shown (null while it could). [isZoomEnable] and [isAccessibleEnable] are kept as the
 * reader was asked for them.
 */
class d0_2(val resource: c0_2, val isZoomEnable: Boolean, val isAccessibleEnable: Boolean) {

    /** The load's failure; null while there is none. */
    val c: MutableState<Throwable?> = mutableStateOf(null)

    /** The document's pages, rendered. */
    val pages = mutableStateListOf<ImageBitmap>()

    companion object {
        /** Keeps the document and the options across recreation; the pages are rendered again. */
        @JvmField
        val k: Saver<d0_2, Any> = Saver(
            save = { state ->
                when (val resource = state.resource) {
                    is c0_2.a_2 -> arrayListOf<Any>("raw", resource.id, state.isZoomEnable, state.isAccessibleEnable)
                    is c0_2.d_2 -> arrayListOf<Any>("url", resource.url, resource.headers, state.isZoomEnable, state.isAccessibleEnable)
                }
            },
            restore = { saved ->
                val list = saved as List<*>
                if (list[0] == "raw") {
                    d0_2(c0_2.a_2(list[1] as Int), list[2] as Boolean, list[3] as Boolean)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    d0_2(c0_2.d_2(list[1] as String, HashMap(list[2] as Map<String, String>)), list[3] as Boolean, list[4] as Boolean)
                }
            },
        )
    }
}
