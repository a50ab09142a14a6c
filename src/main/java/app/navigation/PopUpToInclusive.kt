/*
 * Marks a popUpTo target inclusive, so it is removed too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder


internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
