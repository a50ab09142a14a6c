/*
 * Composable that renders PaymentDetails for one appointment and payment type, adding no layout or
 * state of its own.
 */
package app.payment.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import app.data.PaymentType
import app.model.Appointment2

@Composable
@NonRestartableComposable
fun PaymentTypeSection(
    appointment: Appointment2,
    paymentType: PaymentType
) {
    PaymentDetails(
        appointment = appointment,
        paymentType = paymentType
    )
}
