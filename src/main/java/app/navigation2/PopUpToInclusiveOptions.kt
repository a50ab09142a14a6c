/*
 * Shared popUpTo options that also remove the target destination itself.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOptions : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
