package d10

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An R8 outline host: short sequences the compiled composables share, each written out here as
 * the code it stands for.
 */
object f_2 {
    /**
     * Ends the current group (a node group when [isNode]), starts the replaceable group [key] and
     * reads its remembered value: the step between two remember blocks.
     */
    @JvmStatic
    fun h(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    /** A gap of [padding] under [base], emitted with [composer], then [inner] filling the width. */
    @JvmStatic
    fun e(base: Modifier, padding: Float, composer: Composer, inner: Modifier): Modifier {
        val call: @Composable () -> Unit = { Spacer(base.height(padding.dp)) }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
        return inner.fillMaxWidth()
    }

    /** String concatenation. */
    @JvmStatic
    fun l(first: String, second: String): String = first + second
}
