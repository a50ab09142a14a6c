/*
 * Shows a Velmemex picker field followed by a report area that changes with the load state: an
 * empty-history placeholder, a spinner, or the full report details. In the details, the first two
 * report ranges fill summary lines above a graph of the records, drawn over a six-line value grid.
 * Two pieces of remembered state connect the parts. The graph's reported size sets the grid's
 * height. A tapped point sets the selected record, which replaces the caption, the second summary
 * value and the floating label.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import state.UiState
import app.ui.theme.LocalAppColors
import quatelio.Velmemex
import profile.ui.SelectField
import p.DurationType
import app.quatelio.BloodMarkerSummaryGraph
import app.picker.ui.GraphPoint
import app.quatelio.VelmemexReport
import app.quatelio.BloodMarkerGraph

/** Label of the selected graph point, sliding horizontally to the point's offset. */
@Composable
fun ValueText(
    modifier: Modifier = Modifier,
    offset: Int,
    record: BloodMarkerGraph?
) {
    // The offset is used directly as dp and animated, so the label slides from the previous point
    // to the new one instead of jumping.
    val start = animateDpAsState(offset.dp, label = "").value
    Text(
        record?.label ?: "",
        modifier.padding(start = start),
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun VelmemexSelector(
    modifier: Modifier = Modifier,
    onSelectClick: () -> Unit = NoOpAction,
    selectedVelmemex: Velmemex?,
    state: UiState<VelmemexReport>
) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        val textStyle = MaterialTheme.typography.h4
        // No selection yet: the field shows its hint in a muted color
        val textColor = if (selectedVelmemex == null) {
            MaterialTheme.colors.surface
        } else {
            LocalAppColors.current.textColor
        }
        // The selected name stays null until a Velmemex is chosen, and the click is passed
        // straight through to the caller.
        SelectField(
            Modifier.padding(top = 18.dp),
            R.string.pura_select_your_velmemex,
            selectedVelmemex?.name,
            textStyle.copy(color = textColor),
            trailingIconRes = R.drawable.drop_down_arrow,
            maxLength = 9,
            onClick = onSelectClick
        )
        Divider(color = MaterialTheme.colors.error)
        Spacer(Modifier.height(18.dp))
        // Only Empty, Loading and Success produce content; any other state leaves just the field
        // and divider.
        when (state) {
            is UiState.Empty -> {
                Box(
                    Modifier.weight(1f).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyHistory()
                }
            }
            UiState.Loading -> {
                Box(
                    Modifier.weight(1f).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            is UiState.Success -> VelmemexDetails(state.data)
            else -> {}
        }
    }
}

@Composable
fun EmptyHistory() {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_empty_blood_reports),
            "empty history",
            Modifier.size(200.dp)
        )
        Text(
            stringResource(R.string.pura_no_cybevel_marked),
            Modifier.padding(top = 50.dp, bottom = 10.dp),
            style = MaterialTheme.typography.h3
        )
    }
}

/**
 * The caption, the second summary value and ValueText all read selectedRecord, so a point tap
 * updates them together in one recomposition.
 */
@Composable
fun ColumnScope.VelmemexDetails(report: VelmemexReport) {
    val firstRange = report.ranges.firstOrNull()
    val secondRange = report.ranges.getOrNull(1)
    // This starts at 0×0, so the grid column is zero-height until the graph reports its measured
    // size through onSizeChanged.
    val graphSize = remember { mutableStateOf(IntSize(0, 0)) }
    val records = report.records
    val firstRecord = records.firstOrNull()
    // Horizontal offset of the tapped point and its record
    val selectedRecord = remember { mutableStateOf<Pair<Int, BloodMarkerGraph>?>(null) }

    // Mean of all record values, passed to the graph as its average line; for example, values 4, 6
    // and 8 give 6.0.
    var total = 0.0
    for (record in records) {
        total += record.result.value
    }
    val average = (total / records.size).toFloat()

    // A selected point's label takes priority; otherwise the first range's title is shown.
    Text(
        selectedRecord.value?.second?.label ?: firstRange?.title ?: "",
        style = MaterialTheme.typography.caption
    )
    Text(
        "%s: %s".format(firstRange?.label, firstRange?.value),
        Modifier.padding(top = 12.dp),
        style = MaterialTheme.typography.body1
    )
    // The label stays the second range's, but its value switches to the tapped record's numeric
    // result while a point is selected.
    Text(
        "%s: %s".format(
            secondRange?.label,
            selectedRecord.value?.second?.result?.value?.toString() ?: secondRange?.value
        ),
        Modifier.padding(top = 12.dp),
        style = MaterialTheme.typography.body1
    )
    Text(
        stringResource(R.string.pura_velmemex),
        Modifier.padding(top = 27.dp),
        fontSize = 16.sp,
        style = MaterialTheme.typography.h4
    )
    // The label appears only while a point is selected, placed at the horizontal offset the graph
    // reported for it.
    if (selectedRecord.value?.second != null) {
        ValueText(
            Modifier.padding(top = 29.dp),
            selectedRecord.value?.first ?: 0,
            selectedRecord.value?.second
        )
    }
    // The grid column's height is the graph's measured height, converted from pixels to dp.
    Box(Modifier.fillMaxWidth().weight(1f)) {
        // Horizontal grid lines with axis labels, as tall as the graph
        Column(
            Modifier.fillMaxWidth().height(with(LocalDensity.current) { graphSize.value.height.toDp() }),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Grid labels step down from the largest value in fifths; with a max of 10.0, the rows
            // read 10.0, 8.0, 6.0, 4.0, 2.0, 0.
            val maxValue = records.maxOf { it.result.value }
            // Iterating from 5 down to 0 with SpaceBetween puts the max label at the top and zero
            // at the bottom; the zero row uses no decimals.
            for (i in 5 downTo 0) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Divider(
                        Modifier.weight(1f).fillMaxWidth(),
                        color = MaterialTheme.colors.surface.copy(alpha = 0.3f)
                    )
                    Text(
                        (if (i == 0) "%.0f" else "%.1f").format(maxValue / 5 * i),
                        Modifier.padding(start = 12.dp),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
        // Points are built from records in the same order, so the index the graph reports also
        // indexes report.records.
        val points = records.map { GraphPoint(it.label, it.result.value.toFloat()) }
        // The lambda is remembered so the graph receives the same instance on every recomposition;
        // writing graphSize resizes the grid column.
        val onSizeChanged = remember { { size: IntSize -> graphSize.value = size } }
        // As the later child in the Box, the graph draws over the grid, inset from its start, end
        // and bottom.
        BloodMarkerSummaryGraph(
            modifier = Modifier.fillMaxSize().padding(start = 12.dp, end = 24.dp, bottom = 28.dp),
            points = points,
            average = average,
            onPointSelected = { point, index, offset ->
                if (point != null) {
                    // Stores the point's offset with the record at the same index, which drives
                    // ValueText and the summary lines.
                    selectedRecord.value = Pair(offset, report.records[index])
                } else {
                    // A null point clears the selection, so the caption and second value fall back
                    // to the range data.
                    selectedRecord.value = null
                }
            },
            durationType = DurationType.WEEK,
            selectedIndex = 0,
            onSizeChanged = onSizeChanged,
            showAverage = true
        )
    }
    Text(
        stringResource(R.string.pura_lifestyle_tips),
        fontSize = 20.sp,
        style = MaterialTheme.typography.h3
    )
    // The tip always comes from the first record, whichever point is selected.
    Text(
        firstRecord?.result?.tip ?: "",
        Modifier.padding(vertical = 13.dp),
        fontSize = 18.sp,
        style = MaterialTheme.typography.body1
    )
}
