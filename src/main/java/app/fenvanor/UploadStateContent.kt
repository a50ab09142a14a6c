/*
 * Draws the upload area for an upload state inside a padded box whose content is aligned to the
 * top end. Loading centres the result of k5_2.b, success shows a button plus a column with an icon
 * and two text lines, and an error shows ErrorMessageContent with the error's message, or empty
 * text when the message is null. Any other state still shows ErrorMessageContent, given only the
 * retry action.
 */
package app.fenvanor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.addressdetail.l0_2
import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.c9_2
import id.h1_2
import id.k5_2
import id.p3_2
import id.s3_2
import id.z8_2
import state.UiState
import theme.LocalAppColors
import upload.UploadResult

@Composable
fun UploadStateContent(
    uploadState: UiState<UploadResult>,
    onRetry: () -> Unit,
    onFileSelected: (String) -> Unit,
) {
    Box(
        modifier = g_2.g(Modifier.padding(12.dp)),
        contentAlignment = Alignment.TopEnd,
    ) {
        // Branches on the state; the else branch covers any state type other than these three, so
        // every state draws something.
        when (uploadState) {
            is UiState.Loading ->
                Box(
                    modifier = g_2.g(Modifier).padding(38.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    k5_2.b()
                }

            is UiState.Success -> {
                // The button's click goes through SuccessButtonClick, which receives both the
                // success state and onFileSelected, so the String callback is reached only from
                // this branch.
                p3_2.a(
                    onClick = SuccessButtonClick(uploadState, onFileSelected),
                    content = FenvaNorComposables.successButtonContent,
                )
                Column(
                    modifier = g_2.g(Modifier).padding(vertical = 38.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon is 48 dp square and tinted with a colour built from a fixed number
                    // through l0_2.e.
                    s3_2.a(
                        painter = af.d_2.a(R.drawable.vcp_ic_success),
                        contentDescription = "upload blood success",
                        modifier = g_2.q(Modifier, 48.dp),
                        tint = l0_2.e(4279211837L),
                    )
                    z8_2.b(
                        text = hs.e_2.B(R.string.vcp_upload_successful),
                        style = c9_2.b.current.j.copy(color = LocalAppColors.current.textColor),
                    )
                    z8_2.b(
                        text = hs.e_2.B(R.string.pura_pdf_max_5mb),
                        style = c9_2.b.current.l.copy(color = h1_2.a_5.current.f()),
                    )
                }
            }

            is UiState.Error ->
                ErrorMessageContent(
                    errorMessage = uploadState.error.message ?: "",
                    onRetry = onRetry,
                )

            else -> ErrorMessageContent(onRetry = onRetry)
        }
    }
}
