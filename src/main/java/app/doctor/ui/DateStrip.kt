/*
 * Shows a horizontal strip of dates driven by a LoadState: a scrolling row of date items on
 * success, the error message on failure and a centered spinner while loading. The caller owns the
 * scroll position through scrollState. The selected index lives in state remembered inside show
 * and shared with every item, and items report picks through onSelect.
 */
package app.doctor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.LoadState
import app.persistent.PersistentList
import app.persistent.persistentListOf
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import java.time.ZonedDateTime

object DateStrip {
    @Composable
    fun show(
        modifier: Modifier = Modifier,
        state: LoadState<PersistentList<ZonedDateTime>> = LoadState.Success(persistentListOf()),
        onSelect: (ZonedDateTime, Int) -> Unit = NoOpTimeLambda,
        scrollState: LazyListState = rememberLazyListState(),
        selectedIndex: Int = 0,
    ) {
        // Seeded from selectedIndex only on the first composition.
        val selectedIndexState = remember { mutableIntStateOf(selectedIndex) }

        when (state) {
            is LoadState.Success -> {
                val data = state.data
                // The row has one item per date: with seven dates it builds indices 0 to 6, and an
                // empty list (the default) draws an empty row.
                LazyRow(
                    modifier = modifier.fillMaxWidth(),
                    state = scrollState,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Each item gets the whole LoadState and the shared selection state rather
                    // than its own date. The function that DateItemsContent returns is called with
                    // this item scope, the index, the current composer and 0.
                    items(data.size) { index ->
                        DateItemsContent(
                            dates = state,
                            pagerState = selectedIndexState,
                            onSelect = onSelect,
                        )(this, index, currentComposer, 0)
                    }
                }
            }

            is LoadState.Failure -> {
                Box(modifier = modifier.fillMaxWidth()) {
                    // A failure whose exception has no message shows empty text.
                    Text(
                        text = state.exception.message ?: "",
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            LoadState.Loading -> {
                Box(modifier = modifier.fillMaxWidth()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    /**
     * This is the default onSelect, which ignores both the date and the index.
     */
    private object NoOpTimeLambda : Function2<ZonedDateTime, Int, Unit> {
        override fun invoke(timeSlot: ZonedDateTime, index: Int) = Unit
    }
}
