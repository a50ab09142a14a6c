package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * The step of inlined Box and Column code that applies the node's modifier: runs the modifier
 * [materializer] with the node's updater, then opens the content group [key] that the caller ends.
 */
object ContentMaterializer {
    @JvmStatic
    fun materialize(
        changed: Int,
        materializer: (SkippableUpdater<Any>, Composer, Int) -> Unit,
        updater: SkippableUpdater<Any>,
        composer: Composer,
        key: Int,
    ) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
