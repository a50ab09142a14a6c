/*
 * Same popUpTo setting as PopUpToInclusiveAction: the target destination is popped as well.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal object InclusivePopUpAction : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
