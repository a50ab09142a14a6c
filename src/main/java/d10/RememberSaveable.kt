package d10

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Readable name of the R8 outline host [f_2]: a gap of the given height, then the modifier of
 * what follows filling the width; and string concatenation.
 */
object RememberSaveable {
    @Composable
    fun spacedModifier(base: Modifier, spacing: Float, modifier: Modifier): Modifier {
        Spacer(base.height(spacing.dp))
        return modifier.fillMaxWidth()
    }

    /** The same in compiled form, emitting the gap with the caller's [composer]. */
    @JvmStatic
    fun spacedModifier(base: Modifier, spacing: Int, composer: Composer, modifier: Modifier): Modifier {
        val call: @Composable () -> Unit = { Spacer(base.height(spacing.dp)) }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
        return modifier.fillMaxWidth()
    }

    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
