/*
 * Composable that shows the pay button and passes the click handler through unchanged.
 */
package app.payment.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable

@Composable
@NonRestartableComposable
fun ScreenContentWrapper(
    onClick: () -> Unit
) = PayButton(onClick)
