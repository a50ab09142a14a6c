@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d10

import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * A class that R8 merged from several libraries' statics: the runtime's invalidApplier (called
 * when a layout is emitted under a foreign applier) and the ui's Modifier.clip.
 */
object l_2 {
    /** The runtime's invalidApplier: fails, as no node can be emitted under another applier. */
    @JvmStatic
    fun t() {
        invalidApplier()
    }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun h(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * The street text as the map picker sent it through the route (AddressPickedLambda codes
     * line breaks as "newLineCoded" and "NewRowCoded"), with its line breaks back.
     */
    @JvmStatic
    fun x(text: String): String = text.replace("newLineCoded", "\n").replace("NewRowCoded", "\r")
}
