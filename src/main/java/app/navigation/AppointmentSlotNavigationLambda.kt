package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl
import app.payment.PaymentType

/**
 * Opens payment for the appointment fixed at construction; the payment type is passed by its
 * display name.
 */
class AppointmentSlotNavigationLambda(
    private val navigator: NavController,
    private val appointmentId: Long,
) : Function1<PaymentType, Unit> {
    override fun invoke(paymentType: PaymentType) {
        navigator.navigate(
            buildQueryUrl(
                AppointmentRoute.PaymentScreen,
                AppointmentRoute.PaymentScreen.Param.PaymentAppointmentIdKey to appointmentId,
                AppointmentRoute.PaymentScreen.Param.PaymentTypeKey to paymentType.code,
            ),
        )
    }
}
