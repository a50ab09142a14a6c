package pd

import androidx.compose.runtime.Composer

/**
 * Readable name of [n3_2]: Updater.set(composer, value, block) as the compiled form calls it.
 */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    }
}
