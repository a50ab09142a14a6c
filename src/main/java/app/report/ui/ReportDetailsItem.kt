/*
 * Renders a medical report detail as a fixed sequence of label-and-value rows, skipping any row
 * whose source value is missing. Name and EPI come from report.patientMedical, the report name
 * from report.order, and status, result, dates and signer from report.results. Each row is a label
 * in typography c, a 6dp spacer, the value in typography i recolored with f() at 18sp, then a 16dp
 * spacer. The elements are emitted without a container of their own, so the caller's layout
 * arranges them.
 */
package app.report.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mapping.AppMappers.Companion.toOrderStatusString
import app.model5.MedicalReportDetail
import app.model5.ReportStatus
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import id.Text

@Composable
fun ReportDetailItem(report: MedicalReportDetail) {
    // patient holds report.results and feeds the status, result, both date and signer rows; when
    // it is null, all five of those rows are skipped.
    val patient = report.results
    // results holds report.patientMedical and feeds only the name and EPI rows.
    val results = report.patientMedical

    // isNotBlank hides a name made only of whitespace, while the EPI row below uses isNotEmpty and
    // would still show a value such as a single space.
    if(results?.nameGiven != null && results.nameGiven.isNotBlank()) {
        Text(text = stringResource(id = R.string.vcp_patient_name),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = results.nameGiven,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }



    if(results?.externalEPI != null && results.externalEPI.isNotEmpty()) {
        Text(text = stringResource(id = R.string.vcp_epi_number),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = results.externalEPI ?: "",
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    if(report.order?.name != null && report.order.name.isNotBlank()) {
        Text(text = stringResource(id = R.string.vcp_report_name),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = report.order.name,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Shown for any status other than NONE; toOrderStatusString turns the enum value into the
    // displayed text.
    if(patient != null && patient.orderStatus != ReportStatus.NONE) {
        Text(text = stringResource(id = R.string.vcp_test_status),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = patient.orderStatus.toOrderStatusString(),
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The result row needs a non-null, non-empty string; text that is only whitespace still
    // passes.
    if(patient != null && !patient.result.isNullOrEmpty()) {
        Text(text = stringResource(id = R.string.vcp_result),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = patient.result,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    if(patient != null && patient.reportDocumentedDate != null && patient.reportDocumentedDate.isNotEmpty()) {
        Text(text = stringResource(id = R.string.vcp_report_documented_date),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = patient.reportDocumentedDate,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    if(patient != null && patient.examDate != null && patient.examDate.isNotEmpty()) {
        Text(text = stringResource(id = R.string.vcp_exam_completed_date),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = patient.examDate,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
        Spacer(modifier = Modifier.height(16.dp))
    }

    // The last row has no trailing 16dp spacer, so nothing follows the signer; with only name and
    // signer present the output is label, 6dp, name, 16dp, label, 6dp, signer.
    if(patient?.reportSignedBy != null && patient.reportSignedBy.isNotEmpty()) {
        Text(text = stringResource(id = R.string.vcp_report_signed_by),
            style = AppTypographyLocal.current.c)
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = patient.reportSignedBy,
            style = AppTypographyLocal.current.i.copy(color = AppColorSchemeLocal.current.f(), fontSize = 18.sp))
    }
}
