/*
 * Marks a popUpTo as inclusive, so the target entry itself is popped too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction3 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
