/*
 * Sets inclusive on a popUpTo builder, so the target entry is popped too.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
