/*
 * Holds three composable lambdas. CloseIconContent loads the close drawable and passes it to
 * IconImage with the description "Close" unless it may skip. The two dialog-scoped lambdas take a
 * DialogScope but have bodies that never emit anything, so they leave the composition empty in
 * every case.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composer
import composables.ComposableLambda
import id.IconImage
import kotlin.jvm.internal.Lambda
import layout.DialogScope
import painters.painterResource

object DialogComposableHolder {

    @JvmField
    val CloseIconContent = ComposableLambda(1214673462, CloseIcon, false)

    init {
        // Both lambdas are created here but never stored.
        ComposableLambda(531756667, FirstEmptyDialogContent, false)
        ComposableLambda(-1537388091, SecondEmptyDialogContent, false)
    }

    object CloseIcon : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            // The lambda skips only when the change bits masked by 0xb equal 2 and the composer
            // reports skipping. Otherwise the icon is emitted on each call.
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

    object FirstEmptyDialogContent : Lambda<Unit>(3), Function3<DialogScope, Composer, Int, Unit> {
        override fun invoke(dialogScope: DialogScope, composer: Composer, changed: Int): Unit {
            // When this condition fails nothing is emitted either, so the two branches differ only
            // in the skipToGroupEnd call.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }

    object SecondEmptyDialogContent : Lambda<Unit>(3), Function3<DialogScope, Composer, Int, Unit> {
        override fun invoke(dialogScope: DialogScope, composer: Composer, changed: Int): Unit {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
