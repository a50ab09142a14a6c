/*
 * Lays out the body of the reschedule sheet: a heading with the physician's about text, a date
 * strip whose picks load slots, the current appointment time, and then the slot area. The slot
 * area is chosen from the UI state. It shows a no-slots message, a spinner while slots load, or a
 * horizontal row of slot labels. In the first two cases the selected slot index is reset to -1
 * during composition, so an old selection does not survive while no slots are shown.
 */
package app.ui.reschedule

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.addressdetail.ComposeHelpers
import app.persistent.PersistentList
import app.validationstate.AppointmentValidationUiState
import state.LoadState
import id.AppColorSchemeLocal
import id.Text
import app.doctor.ui.DateStrip
import id.AppTypographyLocal
import id.CircularProgressIndicator
import id.Divider
import androidx.compose.foundation.lazy.LazyRow
import java.time.ZonedDateTime
import androidx.compose.ui.unit.dp

@Composable
fun RescheduleSheetContent(
    datesState: State<LoadState<PersistentList<ZonedDateTime>>>,
    viewModel: RescheduleViewModel,
    slotListState: LazyListState,
    stateHolder: State<AppointmentValidationUiState>
) {
    Text(
        text = ComposeHelpers.spacedText(Modifier, 20f, R.string.vcp_about_me),
        style = AppTypographyLocal.current.d
    )

    Spacer(Modifier.height(8.dp))

    Text(
        text = stateHolder.value.appointment.physician.about,
        style = AppTypographyLocal.current.i
    )

    Spacer(Modifier.height(15.dp))
    Divider(
        modifier = Modifier.height(1.dp),
        thickness = 1.dp,
        color = AppColorSchemeLocal.current.g()
    )
    Spacer(Modifier.height(15.dp))

    // A new callback is built on each recomposition. A pick calls loadSlots with the date and its
    // index in the strip.
    DateStrip.show(
        state = datesState.value,
        onSelect = DateSelectedHandler(viewModel)
    )
    Spacer(Modifier.height(15.dp))

    Divider(
        modifier = Modifier.fillMaxWidth().height(1.dp),
        thickness = 1.dp,
        color = AppColorSchemeLocal.current.g()
    )

    Text(
        text = ComposeHelpers.spacedText(Modifier, 15f, R.string.vcp_current_appointment_time),
        style = AppTypographyLocal.current.d
    )

    Spacer(Modifier.height(5.dp))

    Text(
        text = stateHolder.value.appointment.dateFormatted,
        style = AppTypographyLocal.current.i
    )

    Spacer(Modifier.height(10.dp))

    // The state is read once here, and this one value drives both branch checks below.
    val slots = stateHolder.value

    // The empty-slots check comes first, so the no-slots message is shown even when isLoadingSlots
    // is also true.
    when {
        slots.isEmptySlotsForRescheduled -> {
            Text(
                text = stringResource( R.string.vcp_no_slotes),
                textAlign = TextAlign.Center,
                style = AppTypographyLocal.current.i
            )
            // This runs during composition, so every recomposition of this branch calls it again.
            viewModel.selectTimeSlot(-1)
        }

        slots.isLoadingSlots -> {
            Box(modifier = Modifier.size(100.dp)) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            viewModel.selectTimeSlot(-1)
        }

        else -> {
            // slotListState comes from the caller, so the row's scroll position lives outside this
            // composable.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = slotListState,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {

                // This branch needs a non-null slot list, because SlotRowContent and
                // SlotItemContent both assert it with !!.
                SlotRowContent(
                    stateHolder = stateHolder,
                    viewModel = viewModel
                )
            }
        }

    }
    Spacer(Modifier.height(20.dp))
}
