/*
 * Events for the review screen; each carries the FenvoMexViewModel to act on, and LoadAppointment
 * also carries the appointment id.
 */
package app.fenvomex

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel

sealed class FenvoMexEvent {
    class LoadAppointment(val viewModel: FenvoMexViewModel, val appointmentId: Long): FenvoMexEvent()
    class SubmitReview(val viewModel: FenvoMexViewModel): FenvoMexEvent()
    class CancelReview(val viewModel: FenvoMexViewModel): FenvoMexEvent()
}
