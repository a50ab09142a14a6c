/*
 * Lays out a scrollable report detail screen. A lazy list shows, in order, a header row built by
 * ReportDetailItems, one row per result entry and one row per related MedicalReport. Below the
 * list come a download button and a bottom spacer. onDetailClick goes to the result rows,
 * onItemClick to the report rows and onDownload to the button.
 */
package app.report.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model5.MedicalReport
import app.model5.MedicalReportDetail
import app.model5.MedicalReportResult
import ae.torvevik.pura.R
import app.buttons.FilledButton

@Composable
fun ReportDetail(
        modifier: Modifier = Modifier,
        medicalReportDetail: MedicalReportDetail,
        onDetailClick: (MedicalReportResult) -> Unit = {},
        onDownload: () -> Unit = {},
        onItemClick: (MedicalReport) -> Unit = {},
) {
    Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(
                modifier = Modifier.paddedContent(8.0).weight(1f),
                verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item {
                // The header is one lazy item: ReportDetailItems is built from the detail and
                // invoked with this item scope, so every present field renders in a single row.
                ReportDetailItems(medicalReportDetail)(this)
            }
            // Null results give an empty list, so zero result rows are emitted instead of a
            // failure.
            val resultData = medicalReportDetail.results?.resultData ?: emptyList()
            // NullItemMapper maps every index to a null content type, and a null key lets Compose
            // key rows by position.
            items(count = resultData.size,
                  key = null,
                  contentType = IndexedItemMapper(resultData, NullItemMapper),
                  itemContent = ReportItemContent(items = resultData, onDetailClick)
                  )

            val medicalReportList = medicalReportDetail.medicalReportList

            items(count = medicalReportList.size,
                  key = null,
                  contentType = IndexedItemMapper(medicalReportList, NullItemMapper),
                  itemContent = ReportItemSlot(items = medicalReportList, onItemClick))
        }
        FilledButton(
                text = stringResource(R.string.vcp_download),
                onClick = { onDownload() },
                modifier = Modifier.paddedContent(16.0)
        )
        Spacer(Modifier.height(30.dp))
    }
}
