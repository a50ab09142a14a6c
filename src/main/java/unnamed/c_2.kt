package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** An R8 outline host: the layout node's modifier step and its content group, as [j_2.i]. */
object c_2 {
    @JvmStatic
    fun d(changed: Int, content: (SkippableUpdater<Any>, Composer, Int) -> Unit, updater: SkippableUpdater<Any>, composer: Composer, key: Int) =
        j_2.i(changed, content, updater, composer, key)
}
