/*
 * Holds a static composition local whose default, supplied by NullSupplier, is null wherever no
 * value is provided.
 */
package app.feature

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object DefaultSaverHolder {
    object NullSupplier : () -> Nothing? {
        override fun invoke(): Nothing? = null
    }

    @JvmField
    val nullSaverProvider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf<Any?>(NullSupplier)
}
