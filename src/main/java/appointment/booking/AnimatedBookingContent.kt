/*
 * Renders the doctor list of the booking screen as animated content, showing a centred spinner
 * while bookingState reports loading. Otherwise it gives OnlineAvailableDoctorsSection three
 * callbacks that write into viewModel.state. Picking a physician copies its details and then
 * fetches slots. Picking a date stores it and reloads physician paging. The booking action opens
 * the filter bottom sheet through visibilityState and controller.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.model.Physician
import app.widgets.preview.OnlineAvailableDoctorsSection
import bottomsheet.state.BottomSheetState
import doctor.state.AvailableDoctorsUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AnimatedBookingContent(
    private val selectedId: Long?,
    private val title: String,
    private val viewModel: AppointmentBookingViewModel,
    private val startField: ScrollState,
    private val endField: ScrollState,
    private val bookingState: State<AvailableDoctorsUIState>,
    private val scope: CoroutineScope,
    private val visibilityState: MutableState<BottomSheetState?>,
    private val controller: ModalBottomSheetState,
) {

    /**
     * The signature takes an AnimatedVisibilityScope so it can serve as animated content; the
     * scope itself is never read.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") visibilityScope: AnimatedVisibilityScope) {
        when {
            // Reading bookingState.value here makes this composable recompose when the flag
            // changes, so it swaps between spinner and list.
            bookingState.value.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(alignment = Alignment.Center)
                    )
                }
            }

            else -> {
                OnlineAvailableDoctorsSection(
                    physicianId = selectedId,
                    physicianName = title,
                    viewModel = viewModel,
                    onPhysicianSelected = { physician: Physician ->
                        viewModel.state.update {
                            // All physician and facility fields are written in one update, and
                            // isTeleconsultation is set to true whatever physician is picked.
                            it.copy(
                                physicianId = physician.physicianId,
                                physician = physician,
                                physicianName = physician.physicianName,
                                facilityId = physician.facilityId,
                                facilityName = physician.facilityName,
                                physicianDisplayName = physician.physicianDisplayName,
                                physicianImage = physician.profileImage,
                                isTeleconsultation = true,
                            )
                        }
                        viewModel.viewModelScope.launch {
                            // getSlots is launched in viewModelScope after the update, so it sees
                            // the new physician and is not tied to this composition.
                            getSlots(viewModel)
                        }
                    },
                    onDateSelected = { date, index ->
                        viewModel.state.update {
                            // The date and its index are stored before getPhysicianPaging runs, so
                            // the reload uses the newly chosen day.
                            it.copy(
                                selectedData = date,
                                selectedDateIndex = index,
                            )
                        }
                        viewModel.getPhysicianPaging()
                    },
                    onBookingAction = {
                        visibilityState.value =
                            BottomSheetState.FilterDoctorBottomSheet
                        scope.launch {
                            // visibilityState is set first so the host knows which sheet to draw;
                            // show suspends, hence the launch in scope.
                            controller.show()
                        }
                    }
                )
            }
        }
    }
}
