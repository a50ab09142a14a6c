package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** An R8 outline host: [d] makes a new interaction source and remembers it in the current slot. */
object a_2 {
    @JvmStatic
    fun d(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
