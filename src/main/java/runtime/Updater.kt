package runtime

import androidx.compose.runtime.Composer

/**
 * The runtime's Updater.set as the compiled form calls it: Updater.set(composer, value, block).
 */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        androidx.compose.runtime.Updater<T>(composer).set(value, block)
    }
}
