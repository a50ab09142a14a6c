/*
 * Holds a composable lambda that draws nothing when invoked.
 */
package appointmentconfirmation

import androidx.compose.runtime.Composable

internal object ConfirmationComposables {
    val confirmButtonLambda: @Composable () -> Unit = {}
}
