/*
 * Passes the nullable error message and retry action straight to ErrorMessageContent.
 */
package app.fenvanor

import androidx.compose.runtime.Composable

@Composable
fun ErrorMessageContentWrapper(errorMessage: String?, onRetry: () -> Unit) {
    ErrorMessageContent(
        errorMessage = errorMessage,
        onRetry = onRetry,
    )
}
