/*
 * Renders a scrollable list of medical reports as bordered rows and highlights the row the user
 * last tapped. showResultList keeps the selection as a remembered index and tells each row whether
 * its index matches. A tap in showReport passes that row's report back, and the list stores the
 * index before forwarding the report to onItemClick. Each row shows a circular icon beside a text
 * column, and each text line appears only when its report field has content.
 */
package app.tagging

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import app.ui.image.NetworkImage
import app.mapping.AppMappers
import app.model5.MedicalReport
import app.model5.ReportStatus
import app.model5.ReportType
import app.ui.modifier.simpleClickable
import app.common.ScreenContainer
import app.util3.CommonHelpers
import kotlinx.collections.immutable.ImmutableList

@Composable
fun showResultList( modifier: Modifier = Modifier, list: ImmutableList<MedicalReport>, onItemClick: (MedicalReport) -> Unit = ReportClickNoop, onContinue: () -> Unit = EmptyAction) {
    val isExpanded = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // -1 means no selection, since itemsIndexed numbers rows from 0. The highlight follows the
    // position, so reordering the list keeps it on the same index rather than on the same report.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val selectedReport = remember {
        mutableStateOf(
            MedicalReport(
                "11837379809", "01/06/2023", "01/06/2023", "Dr. Example", "",
                "https://files.example/vcp/api/file-storage/dae981ea-2225-43cd-8a9b-c185b4bf472b-MedicalInvoices.pdf",
                "url", "url", ReportType.LAB, ReportStatus.COMPLETED
            )
        )
    }
    ScreenContainer(modifier) {
        Surface(modifier = Modifier.fillMaxWidth()) {
            LazyColumn(state = listState) {
                // Rows are keyed by position only. The index is written before onItemClick runs,
                // so the highlight moves even when the caller's handler does nothing.
                itemsIndexed(list) { index, item ->
                    showReport(
                        medicalReport = item,
                        showDivider = index == selectedIndex.intValue,
                        onClick = {
                            selectedIndex.intValue = index
                            onItemClick(it)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one report row and calls onClick with this row's own report when tapped.
 */
@Composable
fun showReport(
    modifier: Modifier = Modifier,
    medicalReport: MedicalReport,
    showDivider: Boolean = false,
    onClick: (MedicalReport) -> Unit = ReportSelectNoop
) {
    // showDivider only chooses the border colour: primary when true, outline otherwise. The click
    // modifier comes after the 16 dp padding, so it wraps the inset content inside the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                if (showDivider) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                MaterialTheme.shapes.medium
            )
            .padding(16.dp)
            .simpleClickable { onClick(medicalReport) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tinted background is drawn before the 12 dp padding, so it fills the whole 50 dp
        // circle, while the image gets 50 - 2 × 12 = 26 dp.
        NetworkImage(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f))
                .padding(12.dp),
            url = medicalReport.iconUrl,
            placeholder = painterResource(R.drawable.ic_lab_report)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the 50 dp icon and the 16 dp
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
            // Each line and its 4 dp gap are skipped together, so missing fields leave no empty
            // space. A NONE type hides the type label.
            if (medicalReport.reportType != ReportType.NONE) {
                Text(
                    text = AppMappers.resultTypeLabel(medicalReport.reportType),
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(4.dp))
            }
            if (medicalReport.physicianName.isNotEmpty()) {
                Text(text = medicalReport.physicianName, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(4.dp))
            }
            if (medicalReport.orderDate.isNotEmpty()) {
                // Stored dates are read as day/month/year with a 24-hour time and shown as day,
                // abbreviated month name and year.
                Text(
                    text = CommonHelpers.convertDateFormat(medicalReport.orderDate, "dd/MM/yyyy HH:mm:ss", "dd MMM yyyy"),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
