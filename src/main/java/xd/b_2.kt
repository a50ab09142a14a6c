package xd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * A composable lambda remembered in the current composition: the runtime's tracked
 * composableLambda.
 */
object b_2 {
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
