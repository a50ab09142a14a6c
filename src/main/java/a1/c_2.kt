package a1

import androidx.compose.runtime.Composer

/**
 * An R8 outline host: the end of a branch that holds one inlined Box (its content group, node and
 * two layout groups), then the branch's own group.
 */
object c_2 {
    @JvmStatic
    fun h(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
