package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * An R8 outline host: steps of the inlined Box/Column/Row code that compiled composables share,
 * each written out here as the code it stands for.
 */
object j_2 {
    /** Stores the layout node's compound key hash and sets it on the node (SetCompositeKeyHash). */
    @JvmStatic
    fun h(hash: Int, composer: Composer, value: Int, setKeyHash: Any.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setKeyHash)
    }

    /** Applies the node's modifier ([content], the materializer) and starts the content group [key]. */
    @JvmStatic
    fun i(changed: Int, content: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>, composer: Composer, key: Int) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** As [i], then starts a second group [innerKey] (a loop's group inside the content). */
    @JvmStatic
    fun j(changed: Int, content: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>, composer: Composer, key: Int, innerKey: Int) {
        i(changed, content, updater, composer, key)
        composer.startReplaceableGroup(innerKey)
    }
}
