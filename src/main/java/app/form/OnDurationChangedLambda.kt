/*
 * Callback that takes a Long, stores it as formState.appointmentId, and then starts the detail
 * fetch for that id in the view model's scope.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.compose.material.ModalBottomSheetState
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class OnDurationChangedLambda(private val scope: CoroutineScope, private val model: AppointmentValidationViewModel, private val sessionTimer: ModalBottomSheetState) : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(duration: Long) {
        // Launched in the caller's scope and not awaited, so the rest of invoke runs at once.
        scope.launch { appointmentValidationDelayCoroutine(sessionTimer) }
        while (true) {
            val atomicRef = model.formState
            val current = atomicRef.value
            var value = current
            if (atomicRef.compareAndSet(value, value.copy(appointmentId = duration))) break
        }
        // Launched only after the loop has stored the new appointmentId, so
        // getAppointmentDetailCoroutine fetches details for this id.
        AppUtils.getViewModelScope(model).launch { getAppointmentDetailCoroutine(model) }
    }
}
