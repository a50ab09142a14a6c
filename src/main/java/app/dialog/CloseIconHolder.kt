/*
 * Holds one shared composable lambda. Unless it may skip, it loads the close drawable as a painter
 * and passes it to IconImage with the content description "Close".
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composer
import composables.ComposableLambda
import id.IconImage
import kotlin.jvm.internal.Lambda
import painters.painterResource

object CloseIconHolder {

    @JvmField
    val CloseIconCA = ComposableLambda(837759818, CloseIcon, false)

    object CloseIcon : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            // Skipping needs both the change bits masked by 0xb to equal 2 and the composer to
            // report skipping.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                IconImage(
                    56,
                    12,
                    0L,
                    composer,
                    null,
                    painterResource(R.drawable.core_ui_ic_wrong, composer),
                    "Close"
                )
            }
            return Unit
        }
    }
}
