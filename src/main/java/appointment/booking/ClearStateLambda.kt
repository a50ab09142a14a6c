/*
 * Ignores the animation scope it receives and, on each call, sets isComingSoon to true in
 * viewModel.state through an atomic update, leaving all other fields unchanged.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import kotlinx.coroutines.flow.update

/**
 * Animated content that sets the coming-soon flag on the booking state.
 */
internal class ClearStateLambda(
    private val viewModel: AppointmentBookingViewModel,
) : (AnimatedVisibilityScope) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope) {
        viewModel.state.update {
            it.copy(
                isComingSoon = true,
            )
        }
    }
}
