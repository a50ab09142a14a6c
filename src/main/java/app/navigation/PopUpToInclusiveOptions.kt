/*
 * Marks a popUpTo call inclusive, so the target entry is removed too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder


val PopUpToInclusiveOptions: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
