package app.ui.status

import androidx.compose.ui.graphics.Color
import app.model2.MedicationInsuranceStatusEnum

/** The background of a medication's badge by its insurance state: green approved, red rejected, amber in progress. */
fun statusBackgroundColor(status: MedicationInsuranceStatusEnum): Color = when (status) {
    MedicationInsuranceStatusEnum.INSURANCE_APPROVED -> Color(0xFFE3F4EA)
    MedicationInsuranceStatusEnum.INSURANCE_REJECTED -> Color(0xFFFBE5E5)
    MedicationInsuranceStatusEnum.INSURANCE_IN_PROGRESS -> Color(0xFFFFF3DC)
    else -> Color(0xFFEFEFEF)
}

/** The text colour on a medication's badge, matching [statusBackgroundColor]. */
fun statusTextColor(status: MedicationInsuranceStatusEnum): Color = when (status) {
    MedicationInsuranceStatusEnum.INSURANCE_APPROVED -> Color(0xFF1E7B45)
    MedicationInsuranceStatusEnum.INSURANCE_REJECTED -> Color(0xFFB3261E)
    MedicationInsuranceStatusEnum.INSURANCE_IN_PROGRESS -> Color(0xFF8A5A00)
    else -> Color(0xFF555555)
}
