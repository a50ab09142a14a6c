package unnamed

import androidx.compose.runtime.Composer

/**
 * The tail of the runtime's Updater.set for a layout node's composite key hash, as inlined Box and
 * Column code calls it once the hash differs from the remembered one: remember the new hash and
 * apply [block] to the node with it.
 */
object CompositeKeyHashUpdater {
    @JvmStatic
    fun update(hash: Int, composer: Composer, applied: Int, block: Any.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(applied, block)
    }
}
