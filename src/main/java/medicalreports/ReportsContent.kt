/*
 * Shows a centred panel while a medical report uploads: a result heading, the picked file's name
 * and a spinner. The panel has no buttons, so it changes only when the state passed in changes.
 */
package medicalreports

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import medical.report.MedicalReportState

/**
 * What the reports screen shows while [MedicalReportViewModel.uploadReport] runs (the state's
 * isZennomexAccessible flag): the picked file's name and a spinner until the upload's result.
 */
@Composable
fun ReportsContent(viewModel: MedicalReportViewModel, state: MedicalReportState) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.vcp_upload_result))
        // Only the text after the last slash shows, so "docs/a.pdf" gives "a.pdf". A path with no
        // slash shows in full.
        Text(state.file.substringAfterLast('/'), modifier = Modifier.padding(8.dp))
        // The spinner is indeterminate and shows no amount of progress.
        CircularProgressIndicator()
    }
}
