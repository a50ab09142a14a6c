/*
 * Provides the body of the appointment check-in destination: each composition obtains two Hilt
 * view models, reads the appointment id from the back stack entry and builds the screen's
 * callbacks around the stored NavController and the AC callback, whose shape is given by the alias
 * at the end.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import appointment.checkin.AppointmentCheckInScreen
import kotlin.jvm.internal.Lambda
import app.model.Appointment2
import viewmodel.VideoCallFragment

internal class AppointmentCheckInComposable(
    private val checkInAction: AC,
    private val reviewAction: NavController,
) : Lambda<Unit>(4), @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(`$this$composable`: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val vm = hiltViewModel<AppointmentCheckInViewModel>()
        val reviewViewModel = hiltViewModel<FenvoMexViewModel>()
        // getInt gives 0 for a missing key and the elvis covers a missing bundle, so both cases
        // arrive as 0L, while an argument of 12 becomes 12L.
        val id = navBackStackEntry.arguments
            ?.getInt(ScreenDefinition.AppointmentCheckIn.CheckInIdKey.AppointmentId.key)?.toLong() ?: 0L
        // Only the item handler is remembered, keyed on checkInAction; the other callbacks are new
        // objects on each recomposition.
        AppointmentCheckInScreen(
            modifier = Modifier,
            viewModel = vm,
            appointmentId = id,
            viewModelReview = reviewViewModel,
            onBack = NavigateToHomeAction(reviewAction),
            onTacType = NavigateToRouteWithLong(reviewAction),
            onItemSelected = remember(checkInAction) { AppointmentSelectHandler(checkInAction) },
            onConsentChanged = NavigateToTncPage(reviewAction),
        )
    }
}

typealias AC = (Appointment2, VideoCallFragment.EndCallListener) -> Unit
