package app.medicalreport

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model5.MedicalReportDetail
import app.ui.testorder.OrderDetails
import medical.report.MedicalReportState
import state.LoadState

/**
 * The report result screen's "Test" tab: the ordered test's details (patient, report, status) and
 * the e-mailing of its order form ([onEmailClick]); with no test yet, the no-test notice and the
 * choice of what to do next ([onRequestTest]).
 */
@Composable
fun TestTabContent(
    reports: LoadState<MedicalReportDetail>,
    state: MedicalReportState,
    onRequestTest: () -> Unit,
    onEmailClick: () -> Unit,
) {
    when (reports) {
        is LoadState.Loading -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is LoadState.Failure -> Box(Modifier.fillMaxSize()) {
            Text(reports.exception.message.orEmpty(), modifier = Modifier.align(Alignment.Center))
        }
        is LoadState.Success -> Column(Modifier.fillMaxSize()) {
            if (reports.data.results == null) {
                Box(Modifier.weight(1f)) { NoTestsFoundContent(state.isZennomexAccessible) }
                Button(onClick = onRequestTest, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.vcp_what_you_like_todo))
                }
            } else {
                OrderDetails(detail = reports.data, onEmail = onEmailClick)
            }
        }
    }
}
