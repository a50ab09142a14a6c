package pd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The runtime's Updater.set in compiled form: sets [value] on the node being emitted by
 * [composer], running [block] when the node is new or the value changed.
 */
object n3_2 {
    @JvmStatic
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
