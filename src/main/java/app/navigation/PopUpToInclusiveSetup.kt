/*
 * Same inclusive popUpTo block; NavigateMediaReportOptions uses this one.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder


val PopUpToInclusiveSetup: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
