/*
 * Builds lazy-list item content: each index picks the report at that position and draws it as a
 * MedicalReportItem whose download action does nothing.
 */
package app.report.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model5.MedicalReport
import medicalreports.ui.MedicalReportItem

/**
 * An index outside items throws.
 */
fun ReportItemListContent(
    items: List<MedicalReport>,
    onItemClick: (MedicalReport) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val report = items[index]
    MedicalReportItem(
        medicalReport = report,
        onDownload = IgnoreResultCallback,
        // The wrapper is created again only when the callback changes
        onClick = remember(onItemClick) { ResultClickWrapper(onItemClick) }
    )
}
