/*
 * Draws a vertical number picker: a LazyColumn that snaps on fling, with a bar drawn across the
 * middle of the left edge. The list's measured height sets thumbOffsetState, which becomes the top
 * and bottom content padding so the end items can scroll near the middle. Each row's
 * CenteredItemCheck2 reads that same state to decide whether it is centred. A row that becomes
 * centred reports its value through onSelectedValueChange and turns blue; the other rows stay
 * gray.
 */
package app.ui.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VerticalRangeSelector(
    modifier: Modifier = Modifier,
    data: ImmutableList<Int>,
    value: Int = 0,
    onSelectedValueChange: (Int) -> Unit,
    itemHeight: Float = 80f,
    itemWidth: Float = 66f,
    spacing: Float = 124f,
) {
    val density = LocalDensity.current
    // This stays at zero until the first size measurement, so the earliest centre checks and the
    // padding use no shift.
    val thumbOffsetState = remember {
        mutableStateOf(0.dp)
    }
    val listState = rememberLazyListState()

    // This runs only on first composition, so later changes to value or data do not scroll the
    // list again.
    LaunchedEffect(Unit) {
        val index = data.indexOf(value)
        // If value is not in data, the list keeps its starting position.
        if (index != -1) {
            listState.animateScrollToItem(index)
        }
    }

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.onSizeChanged { size ->
                // Half of the list height, less 10.dp, used as vertical content padding
                val offset = with(density) { size.height.toDp() } / 2 - 10.dp
                // For example, a 400dp list gives 190dp of padding. A list shorter than 20dp gets
                // 0 instead of negative padding.
                thumbOffsetState.value = offset.coerceAtLeast(0.dp)
            },
            state = listState,
            contentPadding = PaddingValues(vertical = thumbOffsetState.value),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
        ) {
            items(data.size, contentType = ItemLookup(data)) { index ->
                val item = data[index]
                // The derived state is remembered per row, so it is created once and only
                // recomputes when the layout or padding it reads changes.
                val isCentered = remember {
                    derivedStateOf(
                        CenteredItemCheck2(
                            listState = listState,
                            index = index,
                            density = density,
                            offsetState = thumbOffsetState
                        )
                    )
                }
                // The effect is keyed on the boolean, so the callback fires once each time this
                // row becomes centred, not on every scroll frame. It also fires if the row is
                // already centred when it enters composition.
                LaunchedEffect(isCentered.value) {
                    if (isCentered.value) {
                        onSelectedValueChange.invoke(item)
                    }
                }
                val color = if (isCentered.value) Color.Blue else Color.Gray
                Box(
                    modifier = Modifier
                        .height(spacing.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The text box is a fixed size within a taller row; spacing sets the row's
                    // height and therefore the distance between numbers.
                    BasicText(
                        text = item.toString(),
                        modifier = Modifier
                            .height(itemHeight.dp)
                            .width(itemWidth.dp),
                        style = LocalTextStyle.current.copy(color = color)
                    )
                }
            }
        }

        // The bar is drawn after the list, so it paints over the rows. Its width matches the
        // spacing value.
        Spacer(
            Modifier
                .align(Alignment.CenterStart)
                .height(2.dp)
                .width(spacing.dp)
                .background(MaterialTheme.colors.primary)
        )
    }
}
