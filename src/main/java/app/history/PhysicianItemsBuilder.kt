/*
 * Renders one appointment of a paged list as a doctor card, and is shaped as a composable function
 * of item scope and index so it can be passed where such a lambda is expected. The card shows the
 * appointment date, the teleconsultation flag and the hospital name, then a status label whose
 * text and colour both come from the appointment status. Card clicks go to onItemClick and like
 * clicks go to onLikeClick together with this appointment.
 */
package app.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.StatusLambda
import app.doctor.ui.ColoredLabel
import app.doctor.ui.DoctorCardLayout
import app.doctor.ui.StatusColor
import app.doctor.ui.StatusLabel
import app.model.Appointment2
import app.model.Physician
import androidx.paging.compose.LazyPagingItems as FlowState

class PhysicianItemsBuilder(
    private val pagingItems: FlowState<Appointment2>,
    private val onItemClick: (Appointment2) -> Unit,
    private val onLikeClick: (Physician, Appointment2) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems gives null for a placeholder that is not yet loaded and also
        // records the access, which paging uses to load nearby pages.
        val appointment = pagingItems[index]
        // A null item renders nothing.
        appointment?.let { data ->
            DoctorCardLayout(
                physician = data.physician,
                isLike = true,
                onClick = ItemClickAction(onItemClick, data),
                onLikeClick = { physician ->
                    onLikeClick(physician, data)
                },
                content = {
                    StatusLambda(
                        0,
                        data.appointmentDateTime,
                        data.isTeleconsultation,
                        data.physician.hospitalName,
                        0
                    )()

                    Spacer(Modifier.height(6.dp))

                    ColoredLabel(
                        StatusLabel(data.appointmentStatus),
                        StatusColor(data.appointmentStatus)
                    )

                }
            )
        }
    }
}
