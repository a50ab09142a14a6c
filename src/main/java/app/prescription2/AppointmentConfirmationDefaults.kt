package app.prescription2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.Prescription
import app.model2.PrescriptionStatus

/**
 * The total row inside a prescription card: the prescription's sub-total; dimmed while
 * [isActivating] (the order is finished, not active).
 */
@Composable
fun AppointmentConfirmationDefaults(prescription: Prescription, isActivating: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(12.dp).alpha(if (isActivating) ContentAlpha.disabled else 1f)
    ) {
        Text(stringResource(R.string.zennomex_total), Modifier.weight(1f))
        Text(stringResource(R.string.zennomex_aed, prescription.subTotal.toString()))
    }
}

/** Whether the prescription's order is still open: not delivered, cancelled or rejected. */
val Prescription.isActiveEnum: Boolean
    get() = orderStatusEnum !in setOf(PrescriptionStatus.Delivered, PrescriptionStatus.Cancelled, PrescriptionStatus.Rejected)
