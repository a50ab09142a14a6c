/*
 * Lays out a medical report detail screen. A scrolling list starts with the report summary and
 * then shows one row per entry of its report list. A download button and a bottom gap sit below
 * the list. Clicks on rows and on the button go out through the two callbacks, whose defaults do
 * nothing.
 */
package app.report.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.model5.MedicalReport
import app.model5.MedicalReportDetail as MedicalReportDetailData

@Composable
fun MedicalReportDetail(
    modifier: Modifier = Modifier,
    medicalReportDetail: MedicalReportDetailData,
    onDownloadClick: () -> Unit = EmptyAction,
    onItemClick: (MedicalReport) -> Unit = IgnoreItemAction,
) {
    Column(modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height left after the button and spacer, so a long
        // list cannot push them off screen.
        LazyColumn(
            modifier = Modifier
                .padding(8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The summary is a single leading item, so it scrolls away together with the rows.
            item {
                ReportDetailItem(report = medicalReportDetail)
            }

            val items = medicalReportDetail.medicalReportList
            // count is taken from the same list the content reads, so each index passed in stays
            // within its bounds.
            items(
                count = items.size,
                itemContent = ReportItemListContent(items, onItemClick)
            )
        }

        FilledButton(
            text = stringResource(R.string.vcp_download),
            onClick = { onDownloadClick() },
            modifier = Modifier
                .padding(8.dp)
        )

        Spacer(
            modifier = Modifier
                .height(30.dp),
        )
    }
}
