/*
 * Builds a lazy-list item renderer that shows the MedicalReport at each index with
 * MedicalReportItem and passes clicks to onItemClick.
 */
package app.report.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model5.MedicalReport
import medicalreports.ui.MedicalReportItem

fun ReportItemSlot(
    items: List<MedicalReport>,
    onItemClick: (MedicalReport) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    MedicalReportItem(
        medicalReport = items[index],
        onDownload = NoOpKeyHandler,
        onClick = remember(onItemClick) { KeyHandlerWrapper(onItemClick) },
    )
}
