package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl
import medical.report.MedicalReportState

class MedicalReportNavigation(private val navigator: NavController) : (MedicalReportState) -> Unit {
    override fun invoke(medicalReportState: MedicalReportState) {
        // Six MedicalReportState fields become query values under MedicalReportResult's keys, and
        // the result screen must read those same keys.
        navigator.navigate(
            buildQueryUrl(
                route          = AppRoute.MedicalReportResult,
                *arrayOf(
                    AppRoute.MedicalReportResult.MedicalReportKey.PatientIdKey   to medicalReportState.patientId,
                    AppRoute.MedicalReportResult.MedicalReportKey.OrderIdKey     to medicalReportState.orderId,
                    AppRoute.MedicalReportResult.MedicalReportKey.StartDateKey   to medicalReportState.startDate,
                    AppRoute.MedicalReportResult.MedicalReportKey.TypeKey        to medicalReportState.type,
                    AppRoute.MedicalReportResult.MedicalReportKey.DisplayNameKey to medicalReportState.displayName,
                    AppRoute.MedicalReportResult.MedicalReportKey.LabelKey       to medicalReportState.label
                )
            )
        )
    }
}
