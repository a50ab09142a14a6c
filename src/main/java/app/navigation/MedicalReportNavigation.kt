/*
 * Turns a selected medical report state into a navigation to the result route, copying six state
 * fields into query parameters.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl
import app.navigation.AppRoute.MedicalReportResult.MedicalReportResultKey
import medical.report.MedicalReportState

class MedicalReportNavigation(private val navigator: NavController) : (MedicalReportState) -> Unit {
    override fun invoke(medicalReportState: MedicalReportState) {
        // startDate and endDate travel under the fromDate and toDate keys. The typed array is
        // spread into buildQueryUrl's vararg of key-value pairs, and its values are allowed to be
        // null.
        navigator.navigate(
            buildQueryUrl(
                AppRoute.MedicalReportResult,
                *arrayOf<Pair<app.analytics.ParamKey, Any?>>(
                    MedicalReportResultKey.patientId   to medicalReportState.patientId,
                    MedicalReportResultKey.orderId     to medicalReportState.orderId,
                    MedicalReportResultKey.fromDate    to medicalReportState.startDate,
                    MedicalReportResultKey.type        to medicalReportState.type,
                    MedicalReportResultKey.displayName to medicalReportState.displayName,
                    MedicalReportResultKey.toDate      to medicalReportState.endDate
                )
            )
        )
    }
}
