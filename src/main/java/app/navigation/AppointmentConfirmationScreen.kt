/*
 * Reads twelve arguments of the confirmation route from the back stack entry and passes them, with
 * a back action and a result action, into the confirmation screen. The result action receives a
 * Long and forwards it to the validation route as its appointment id, which is how the booking
 * flow continues past confirmation. The view model comes from koinViewModel, so it belongs to this
 * entry and survives recomposition.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import appointmentconfirmation.AppointmentConfirmationScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

class AppointmentConfirmationScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val args = navBackStackEntry.arguments
        // A typed Bundle getter returns its type's default when the key is absent, so these elvis
        // fallbacks apply only when the entry has no bundle at all. Each getter's type must match
        // the route's declared argument type.
        val arg1 = args?.getLong(AppRoute.AppointmentConfirmation.ConfirmationKey.FacilityId.key) ?: 0L
        val arg2 = args?.getBoolean(AppRoute.AppointmentConfirmation.ConfirmationKey.IsTeleconsultation.key) ?: false
        val arg3 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.FacilityName.key) ?: ""
        val arg4 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianDisplayName.key) ?: ""
        val arg5 = args?.getLong(AppRoute.AppointmentConfirmation.ConfirmationKey.SpecialityId.key) ?: 0L
        val arg6 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.SpecialityName.key) ?: ""
        val arg7 = args?.getLong(AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianId.key) ?: 0L
        val arg8 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianName.key) ?: ""
        val arg9 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.SlotDatetime.key) ?: ""
        // SlotHeaderId is read as Int while SlotId is read as Long. Despite their numbering, arg11
        // goes to slotHeaderId and arg10 goes to slotId.
        val arg11 = args?.getInt(AppRoute.AppointmentConfirmation.ConfirmationKey.SlotHeaderId.key) ?: 0
        val arg10 = args?.getLong(AppRoute.AppointmentConfirmation.ConfirmationKey.SlotId.key) ?: 0L
        val arg12 = args?.getString(AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianImage.key) ?: ""
        val viewModel = koinViewModel<AppointmentConfirmationViewModel>()
        AppointmentConfirmationScreen(
            modifier = Modifier,
            viewModel = viewModel,
            onBack = PopBackStackAction5(navigator),
            facilityId = arg1,
            isOnline = arg2,
            facilityName = arg3,
            physicianDisplayName = arg4,
            specialityId = arg5,
            specialityName = arg6,
            physicianId = arg7,
            slotDatetime = arg9,
            slotHeaderId = arg11,
            slotId = arg10,
            physicianName = arg8,
            physicianImage = arg12,
            onResult = NavigateWithTimestampAction(navigator)
        )
    }
}
