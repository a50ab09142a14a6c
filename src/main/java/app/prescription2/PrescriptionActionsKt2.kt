package app.prescription2

import androidx.compose.runtime.Composable
import app.model2.Prescription

/**
 * The prescription detail's actions: those of its status (renderPrescriptionActions) without the
 * modify button, since the user is modifying it here. With [isReinsurance] (a changed prescription)
 * the first button resends it for approval; it is disabled unless [isSelectButtonEnabled].
 * [isAllRemoved] and [isZennomexAccessible] are kept for the callers' form.
 */
@Composable
fun PrescriptionActions(
    prescription: Prescription?,
    dispatchAction: (PrescriptionAction) -> Unit,
    isAllRemoved: Boolean,
    isReinsurance: Boolean,
    isSelectButtonEnabled: Boolean,
    isZennomexAccessible: Boolean,
) {
    prescription ?: return
    renderPrescriptionActions(
        onAction = dispatchAction,
        prescription = prescription,
        isResend = isReinsurance,
        isLoading = !isSelectButtonEnabled,
        hideModify = true,
        isActionable = true,
    )
}
