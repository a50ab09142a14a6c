/*
 * Renders the header fields of a medical report detail as stacked label and value pairs inside one
 * lazy list item. Seven fields appear in a fixed order, each only when present: patient name, EPI
 * number, report name, test status, activity type, result date and documented date. Every block
 * follows the same pattern. It shows a localized label in the label style, then a 6dp gap, then
 * the value in the value style recoloured to onSurface at 18sp, then a 16dp gap before the next
 * block.
 */
package app.report.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model5.MedicalReportDetail
import app.model5.ReportStatus
import ae.torvevik.pura.R
import id.AppColorSchemeLocal
import id.AppText
import id.AppTypographyLocal as typographyScheme
import app.mapping.AppMappers.Companion.toOrderStatusString

/**
 * Holds the detail so the composable can be built once and then invoked with a LazyItemScope, as
 * ReportDetail does for its first list item.
 */
internal class ReportDetailItems(private val detail: MedicalReportDetail) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val report = detail

        val medicalReportResult = report.results
        val patientMedical = report.patientMedical
        // Typography is read once from the composition local and shared by every block below.
        val t = typographyScheme.local.current
        // The name check uses isNullOrBlank, unlike the other fields. A name of "  " is hidden,
        // while an EPI of " " would still be shown, because isNullOrEmpty rejects only null and
        // empty strings.
        if (!patientMedical?.nameGiven.isNullOrBlank()) {
            AppText(
                    stringResource(R.string.vcp_patient_name),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            // The elvis fallback only keeps the argument a non-null String, since the guard above
            // has already ruled out a missing value.
            AppText(
                    patientMedical?.nameGiven ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        if (!patientMedical?.externalEPI.isNullOrEmpty()) {
            AppText(
                    stringResource(R.string.vcp_epi_number),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            AppText(
                    patientMedical?.externalEPI ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        if (!medicalReportResult?.reportName.isNullOrEmpty()) {
            AppText(
                    stringResource(R.string.vcp_report_name),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            AppText(
                    medicalReportResult?.reportName ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        // The explicit null check lets orderStatus be read without safe calls. A status of NONE
        // counts as absent, so the block is skipped just as it is for a null result.
        if (medicalReportResult != null && medicalReportResult.orderStatus != ReportStatus.NONE) {
            AppText(
                    stringResource(R.string.vcp_test_status),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            // The enum is turned into display text by the toOrderStatusString mapper rather than
            // shown by its name.
            AppText(
                    medicalReportResult.orderStatus.toOrderStatusString(),
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        // Activity type and both dates are shown as the raw strings from the result, with no
        // formatting applied here.
        if (!medicalReportResult?.orderActivityType.isNullOrEmpty()) {
            AppText(
                    stringResource(R.string.vcp_test_activity_type),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            AppText(
                    medicalReportResult?.orderActivityType ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        if (!medicalReportResult?.resultDate.isNullOrEmpty()) {
            AppText(
                    stringResource(R.string.vcp_result_date),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            AppText(
                    medicalReportResult?.resultDate ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }

        if (!medicalReportResult?.reportDocumentedDate.isNullOrEmpty()) {
            AppText(
                    stringResource(R.string.vcp_report_documented_date),
                    style = t.labelStyle
            )

            Spacer(Modifier.height(6.dp))

            AppText(
                    medicalReportResult?.reportDocumentedDate ?: "",
                    style = t.valueStyle.copy(
                            color = AppColorSchemeLocal.current.onSurface,
                            fontSize = 18.sp
                    ),
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
