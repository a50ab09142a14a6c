package app.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Appointment
import app.util.CommonUtils
import app.validationstate.AppointmentValidationUiState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import state.LoadState

/**
 * Restart block for validationResultContent: holds every argument so the content can be composed
 * again with a new composer and changed value.
 */
class ScreenComposableLambda(private val modifier: Modifier, private val appointmentState: LoadState<Appointment>, private val uiState: AppointmentValidationUiState, private val onConfirm: () -> Unit, private val onAppointmentSelected: (Appointment) -> Unit, private val onRetry: () -> Unit, private val onDismiss: () -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used. The stored changedFlags, with bit 0 set, go
        // through CommonUtils.spreadBits instead.
        validationResultContent(
            modifier = modifier,
            appointmentState = appointmentState,
            uiState = uiState,
            onConfirm = onConfirm,
            onAppointmentSelected = onAppointmentSelected,
            onRetry = onRetry,
            onDismiss = onDismiss,
            composer = composer,
            changed = CommonUtils.spreadBits(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
