/*
 * Holds one shared row-scoped composable lambda. Unless it may skip, it reads the cancel string
 * resource through the given composer and passes it to AppText, with every other argument left
 * null, zero or false.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import composables.ComposableLambda
import id.AppText
import kotlin.jvm.internal.Lambda
import resources.stringResource

object CancelButtonHolder {

    @JvmField
    val CancelButtonCA = ComposableLambda(1028529256, CancelLabel, false)

    object CancelLabel : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(textButton: RowScope, composer: Composer, changed: Int): Unit {
            // The lambda skips only when the change bits masked by 0x51 equal 16 and the composer
            // reports skipping. Otherwise the text is emitted again.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AppText(
                    stringResource(R.string.coreui_cancel, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
            return Unit
        }
    }
}
