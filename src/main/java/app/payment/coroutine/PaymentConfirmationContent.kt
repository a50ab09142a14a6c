/*
 * Composable that hands its arguments straight to PaymentStatusContent, mapping
 * onAppointmentChange to onLoaded and onBack to onDismiss; as a NonRestartableComposable it has no
 * restart scope of its own and recomposes only with its caller.
 */
package app.payment.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import app.data.PaymentType
import app.model.Appointment2
import state.LoadState

@Composable
@NonRestartableComposable
fun PaymentConfirmationContent(
    modifier: Modifier,
    state: LoadState<Appointment2>,
    onAppointmentChange: (Appointment2) -> Unit,
    paymentType: PaymentType,
    onBack: () -> Unit
) {
    PaymentStatusContent(
        modifier = modifier,
        loadState = state,
        onLoaded = onAppointmentChange,
        paymentType = paymentType,
        onDismiss = onBack
    )
}
