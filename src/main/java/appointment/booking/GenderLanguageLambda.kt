/*
 * Applies a gender and language filter: it starts hiding the sheet, stores both enum names
 * lowercased in viewModel.state, then reloads physician paging with them.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.material.ModalBottomSheetState
import filtermodel.Gender
import filtermodel.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GenderLanguageLambda(
    private val scope: CoroutineScope,
    private val viewModel: AppointmentBookingViewModel,
    private val controller: ModalBottomSheetState,
) : (Gender, Language) -> Unit {
    override fun invoke(
        gender: Gender,
        language: Language,
    ) {
        // hide is only launched and not awaited, so the state update and reload below begin while
        // the sheet is still closing.
        scope.launch {
            controller.hide()
        }
        viewModel.state.update {
            it.copy(
                gender = gender.name.lowercase(),
                language = language.name.lowercase(),
            )
        }
        viewModel.getPhysicianPaging()
    }
}
