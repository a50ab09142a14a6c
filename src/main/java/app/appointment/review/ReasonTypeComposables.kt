/*
 * Holds one composable lambda, reasonTypeLambda, that shows the vcp_type_reason_here string
 * resource as non-error styled text.
 */
package app.appointment.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R
import app.search.StyledText

object ReasonTypeComposables {
    val reasonTypeLambda: @Composable () -> Unit = {
        StyledText(
            text = stringResource(R.string.vcp_type_reason_here),
            isError = false
        )
    }
}
