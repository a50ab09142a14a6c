package app.ui.category

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import category.HealthCategory
import chart.GraphWithAxes
import common.BaseError
import duration.DurationType
import extensions.noRippleClickable
import app.goal.GoalCompletionGraph
import app.health2.GraphItem
import summary.model.GoalCompletionDetails
import state.LoadState
import java.time.ZonedDateTime

/**
 * Displays the graph for the selected category and duration type.
 * Handles loading and error states, graph item selection, and navigation.
 *
 * @param goalCompletionGraphDataState The state containing the data for the graph (success, failure, loading).
 * @param goalCompletionDetailsState The state passed to [content] for the day view.
 * @param selectedDurationType The currently selected duration type.
 * @param color The color of the graph.
 * @param selectedCategory The currently selected category.
 * @param selectedItem The currently selected graph item (data point).
 * @param onGraphItemSelected Lambda function to call when a graph item is selected or deselected (passing null).
 * @param onLegendSelected Called with the dates of the first and last graph items.
 * @param onNextClick Lambda function to call when the "next" navigation button is clicked.
 * @param onPreviousClick Lambda function to call when the "previous" navigation button is clicked.
 * @param showNextButton Flag to indicate whether the "next" button should be shown.
 * @param showPreviousButton Flag to indicate whether the "previous" button should be shown.
 * @param maxValue The maximum value passed to the graph.
 * @param content Composable content shown instead of the graph for the day view.
 * @param selectedDate The date corresponding to the currently displayed graph.
 */
@Composable
fun ColumnScope.CategoryGraph(
    goalCompletionGraphDataState: LoadState<GoalCompletionGraph>,
    goalCompletionDetailsState: LoadState<GoalCompletionDetails> = LoadState.Loading,
    selectedDurationType: DurationType,
    color: Color,
    selectedCategory: HealthCategory,
    selectedItem: GraphItem?,
    onGraphItemSelected: (GraphItem?) -> Unit,
    onLegendSelected: (String, String) -> Unit = { _, _ -> },
    onNextClick: (DurationType) -> Unit,
    onPreviousClick: (DurationType) -> Unit,
    showNextButton: Boolean = true,
    showPreviousButton: Boolean = true,
    maxValue: Float = 1f,
    content: @Composable (LoadState<GoalCompletionDetails>) -> Unit = {},
    selectedDate: ZonedDateTime
) {
    // Any other LoadState subtype renders nothing.
    when (goalCompletionGraphDataState) {
        is LoadState.Failure -> {
            // weight(1f) makes the error take the column's remaining height, the same as the
            // loading and graph states.
            Box(modifier = Modifier.Companion.fillMaxSize().weight(1f)) {
                BaseError(
                    modifier = Modifier.Companion.align(Alignment.Companion.Center),
                    message = goalCompletionGraphDataState.exception.message ?: ""
                )
            }
        }

        LoadState.Loading -> {
            Box(modifier = Modifier.Companion.fillMaxSize().weight(1f)) {
                CircularProgressIndicator(modifier = Modifier.Companion.align(Alignment.Companion.Center))
            }
        }

        is LoadState.Success -> {
            // This is an exhaustive mapping, so adding a HealthCategory value requires a new
            // branch here and in the averages below.
            val items = when (selectedCategory) {
                HealthCategory.STEPS -> goalCompletionGraphDataState.data.stepsItems
                HealthCategory.CALORIES -> goalCompletionGraphDataState.data.caloriesItems
                HealthCategory.SLEEP -> goalCompletionGraphDataState.data.sleepItems
                HealthCategory.RECOVERY -> goalCompletionGraphDataState.data.recoveryItems
                HealthCategory.STRAIN -> goalCompletionGraphDataState.data.strainItems
            }

            // Runs on every recomposition of the success branch, not only once per load. The items
            // list must be non-empty, because first() and last() throw NoSuchElementException on
            // an empty list.
            onLegendSelected(
                items.first().date,
                items.last().date
            )

            val textDate = selectedItem?.date
            // With no selection, the category's average is shown instead, or 0f when that average
            // is null.
            val value =
                if (selectedItem != null) selectedItem.value else {
                    when (selectedCategory) {
                        HealthCategory.STEPS ->
                            goalCompletionGraphDataState.data.averageSteps

                        HealthCategory.CALORIES ->
                            goalCompletionGraphDataState.data.averageCalories

                        HealthCategory.SLEEP ->
                            goalCompletionGraphDataState.data.averageSleep

                        HealthCategory.RECOVERY ->
                            goalCompletionGraphDataState.data.averageRecovery

                        HealthCategory.STRAIN ->
                            goalCompletionGraphDataState.data.averageStrain
                    } ?: 0f
                }
            // Calculate relative position based on item count and selected item
            val screenWidth = (LocalConfiguration.current.screenWidthDp - 40).dp
            val yAxisWidth = 48.dp
            // The yAxisWidth is subtracted twice to match the two 48dp button boxes that flank the
            // graph in the Row below.
            val totalGraphWidth = screenWidth - (yAxisWidth * 2)
            val itemWidth = totalGraphWidth / items.size

            // indexOf gives -1 when nothing is selected or the item is not in this list. The
            // target then becomes (yAxisWidth - itemWidth / 2) / screenWidth, and the coerceIn
            // below clamps the details to the left edge.
            val selectedPosition = items.indexOf(selectedItem)
            // This is the horizontal centre of the selected bar as a fraction of screenWidth. With
            // screenWidthDp 400, screenWidth is 360dp, the graph is 264dp, and 12 items give 22dp
            // each. Index 3 then gives (66 + 48 + 11) / 360 ≈ 0.347. Animating the value slides
            // the details when the selection changes.
            val relativePosition by animateFloatAsState(
                targetValue = (itemWidth * selectedPosition + yAxisWidth + (itemWidth * 0.5f)) / screenWidth,
                label = "Selected position"
            )

            // Places the details horizontally above the selected item
            Layout(
                content = {
                    SelectedBarDetailsTop(
                        modifier = Modifier.Companion.padding(vertical = 16.dp),
                        value = value,
                        selectedCategory = selectedCategory,
                        selectedDate = selectedDate,
                        selectedDateString = textDate,
                        selectedDurationType = selectedDurationType
                    )
                },
                modifier = Modifier.Companion
                    .noRippleClickable {
                        // Tapping anywhere outside a bar clears the selection.
                        onGraphItemSelected(null)
                    },
            ) { measurables, constraints ->
                val placeable = measurables[0].measure(constraints)
                // The layout takes the full max width so the fraction maps across it. The child is
                // measured within the same constraints, so its width never exceeds maxWidth and
                // coerceIn keeps it fully visible.
                layout(constraints.maxWidth, placeable.height) {
                    // Multiplies the fraction by maxWidth to get a pixel centre, then shifts left
                    // by half the child's width to centre it.
                    val xOffset = relativePosition * constraints.maxWidth
                    placeable.placeRelative(
                        x = (xOffset - placeable.width / 2).toInt()
                            .coerceIn(0, constraints.maxWidth - placeable.width),
                        y = 0
                    )
                }
            }

            // In the day view, the caller's content replaces the bar graph and the navigation
            // buttons.
            if (selectedDurationType == DurationType.DAY) {
                Box(
                    modifier = Modifier.Companion.weight(1f).fillMaxSize(),
                    contentAlignment = Alignment.Companion.Center
                ) {
                    content(goalCompletionDetailsState)
                }
            } else {
                Row(
                    modifier = Modifier.Companion.weight(1f).noRippleClickable {
                        // Taps on the row that no bar or button consumes also clear the selection.
                        onGraphItemSelected(null)
                    },
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // The box stays 48dp even when the button is hidden, so the graph keeps the
                    // width and offset used for relativePosition.
                    Box(
                        modifier = Modifier.Companion.size(48.dp),
                    ) {
                        if (showPreviousButton) {
                            // Clears the selection before moving to another period, so a stale
                            // item is not kept for the new data.
                            IconButton(onClick = {
                                onGraphItemSelected(null)
                                onPreviousClick(selectedDurationType)
                            }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                                    contentDescription = null
                                )
                            }
                        }
                    }

                    val barSpacing = when (selectedDurationType) {
                        DurationType.DAY -> 3.dp
                        DurationType.MONTH -> 6.dp
                        else -> 16.dp
                    }

                    GraphWithAxes(
                        modifier = Modifier.Companion.width(totalGraphWidth),
                        maxValue = maxValue,
                        items = items,
                        color = color,
                        barSpacing = barSpacing,
                        xAxisLabel = { index, item ->
                            when (selectedDurationType) {
                                // Only every fifth label is shown for the day view
                                DurationType.DAY ->
                                    if (index == 0 || (index + 1).mod(5) == 0) item.label else ""

                                else -> item.label
                            }
                        },
                        selectedItem = selectedItem,
                    ) { d ->
                        onGraphItemSelected(d)
                    }

                    // Like the previous box, this keeps its 48dp width with the button hidden,
                    // which holds the graph's right edge in place.
                    Box(
                        modifier = Modifier.Companion.size(48.dp),
                    ) {
                        if (showNextButton) {
                            IconButton(onClick = {
                                onGraphItemSelected(null)
                                onNextClick(selectedDurationType)
                            }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }

        else -> {}
    }
}
