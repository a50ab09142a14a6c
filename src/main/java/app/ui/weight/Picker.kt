/*
 * Shows the Float values of items as a snapping vertical wheel three rows high and reports the
 * value that comes to rest in the middle row. A LazyColumn with one row of empty padding above and
 * below lets the first visible row sit in the middle, so the first visible index serves as the
 * chosen index. A coroutine watches the scroll state and calls onValueChange each time scrolling
 * stops. Row taps scroll through the same list state, so they end in the same report.
 */
package app.ui.weight

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * A vertical wheel of values, three rows high: the row that settles in the middle is the chosen
 * value and is reported through onValueChange; tapping a row scrolls it to the middle.
 */
@Composable
fun Picker(
    items: PersistentList<Float>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Float = 48f,
) {
    // A zero or negative itemHeight would give a wheel with no height, so it falls back to 48.
    val rowHeight = if (itemHeight > 0f) itemHeight else 48f
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // With one empty row of padding above and below, the first visible row is the middle one.
    val centeredIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Keyed on items, so a new list restarts the watch. The first emission is the idle state,
    // which reports items[0] at once for a non-empty list; getOrNull skips an empty list or an
    // index past its end.
    LaunchedEffect(listState, items) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) items.getOrNull(centeredIndex)?.let(onValueChange)
        }
    }
    // With rowHeight 48 the wheel is 144dp high with 48dp of padding at top and bottom. The snap
    // fling stops on row boundaries, so a row settles fully in the middle.
    LazyColumn(
        modifier = modifier.fillMaxWidth().height((rowHeight * 3).dp),
        state = listState,
        contentPadding = PaddingValues(vertical = rowHeight.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
    ) {
        // Only the middle row is fully opaque. A tap makes that row the first visible one, which
        // puts it in the middle.
        itemsIndexed(items) { index, value ->
            Box(
                modifier = Modifier
                    .height(rowHeight.dp)
                    .fillMaxWidth()
                    .alpha(if (index == centeredIndex) 1f else 0.4f)
                    .clickable { scope.launch { listState.animateScrollToItem(index) } },
                contentAlignment = Alignment.Center,
            ) {
                // The Float's own text is shown, so 3f appears as "3.0".
                Text(text = value.toString(), fontSize = 24.sp)
            }
        }
    }
}
