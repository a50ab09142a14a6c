/*
 * Builds a lazy-list item renderer that draws, for a given index, a divider above a clickable row
 * showing that result's type. Tapping the row and tapping its trailing icon button both pass the
 * same item to onItemClick.
 */
package app.report.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model5.MedicalReportResult

/**
 * The returned lambda looks up items when it runs, so an index outside the list's bounds throws.
 */
fun ReportItemContent(
    items: List<MedicalReportResult>,
    onItemClick: (MedicalReportResult) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Column(Modifier.fillMaxWidth()) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
        )
        Row(
            modifier = Modifier.clickable { onItemClick(item) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty resultType falls back to the literal placeholder "Result Type", while a
            // blank but non-empty one is shown as it is.
            Text(
                text = item.resultType.ifEmpty { "Result Type" },
                style = MaterialTheme.typography.body1,
            )

            // This weighted spacer pushes the icon button to the far end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { onItemClick(item) }) {
                DropDownIconHolder.dropDownIcon()
            }
        }
    }
}
