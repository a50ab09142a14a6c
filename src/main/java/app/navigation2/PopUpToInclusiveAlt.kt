/*
 * Sets inclusive on a popUpTo builder, so the target entry is popped too.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveAlt : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
