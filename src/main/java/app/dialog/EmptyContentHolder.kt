/*
 * Holds one shared composable lambda that draws nothing. It only calls skipToGroupEnd, when the
 * change bits masked by 0xb equal 2 and the composer reports skipping.
 */
package app.dialog

import androidx.compose.runtime.Composer
import composables.ComposableLambda
import kotlin.jvm.internal.Lambda

object EmptyContentHolder {

    @JvmField
    val EmptyContentCA = ComposableLambda(1173555831, EmptyContent, false)

    object EmptyContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
