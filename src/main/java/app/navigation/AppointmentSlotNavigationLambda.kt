/*
 * Payment-type callback tied to one appointment. Each call opens
 * ScreenDefinition.PaymentConfirmation with a query URL that carries a fixed screen id of 0, the
 * appointment id given at construction and the chosen type's code.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl
import app.payment.PaymentType

class AppointmentSlotNavigationLambda(
    private val navigator: NavController,
    private val appointmentId: Long,
) : Function1<PaymentType, Unit> {
    override fun invoke(paymentType: PaymentType) {
        navigator.navigate(
            buildQueryUrl(
                ScreenDefinition.PaymentConfirmation,
                ScreenDefinition.PaymentConfirmation.PaymentFieldKey.ScreenID to 0,
                ScreenDefinition.PaymentConfirmation.PaymentFieldKey.AppointmentId to appointmentId,
                ScreenDefinition.PaymentConfirmation.PaymentFieldKey.PaymentType to paymentType.code,
            ),
        )
    }
}
