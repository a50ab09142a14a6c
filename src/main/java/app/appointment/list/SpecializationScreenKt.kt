/*
 * Composes the speciality selection screen: a back button, a title and a three-column paged grid
 * of specialities. SpecializationScreen collects the view model's paging flow and passes it
 * through SpecializationContent to SpecialityPagingContent, together with a retry action bound to
 * that view model. The grid watches its scroll position and calls that action when the end of the
 * loaded items comes into view. It also appends one footer cell with a spinner or an error for the
 * current refresh or append state.
 */
package app.appointment.list

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.BackButton
import app.common.PaddedContent
import model.Speciality
import specialization.SpecializationItem

/**
 * Screen entry point. Hilt supplies the view model unless one is passed in, and the callbacks
 * default to no-ops.
 */
@Composable
fun SpecializationScreen(
    modifier: Modifier = Modifier,
    viewModel: SelectSpecializationViewModel = hiltViewModel(),
    onBack: () -> Unit = EmptyUnitAction,
    onSpeciality: (Speciality) -> Unit = IgnoreSpecialityClick,
) {
    // Turns the paging flow into items that recompose as pages and load states change.
    val state = viewModel.specialities.collectAsLazyPagingItems()
    PaddedContent(modifier) {
        // onRetry reaches this view model's loadNextPage, and the grid calls it for
        // scroll-triggered loading.
        SpecializationContent(modifier, onBack, onSpeciality, state, onRetry = RefreshSpecialitiesAction(viewModel))
    }
}

/**
 * Renders the paged grid plus at most one status footer, and asks for more data when the user
 * scrolls to the end.
 */
@Composable
fun SpecialityPagingContent(
    state: LazyPagingItems<Speciality>,
    onSpeciality: (Speciality) -> Unit = IgnoreSpecialityCallback,
    onRetry: () -> Unit = EmptyRetryAction,
) {
    val lazyGridState = rememberLazyGridState()

    // True once the visible items reach the end of the loaded list
    val shouldLoadMore by remember {
        derivedStateOf {
            // Example: first visible index 9 with 12 visible cells and 21 items gives 21 >= 21, so
            // true. An empty grid gives 0 + 0 >= 0, which is also true.
            lazyGridState.firstVisibleItemIndex + lazyGridState.layoutInfo.visibleItemsInfo.size >=
                lazyGridState.layoutInfo.totalItemsCount
        }
    }

    // Because the effect is keyed on the boolean, it restarts only when the value flips. So
    // onRetry runs once each time the end comes into view, not on every scroll frame.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore)
            onRetry()
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        // The snapshot is read once per grid build so the count, keys and cells agree. Null
        // entries are placeholders that have not loaded yet.
        val snapshot = state.itemSnapshotList
        items(
            count = snapshot.size,
            key = { index -> SpecialityKeyMapper(snapshot[index]) },
            contentType = { },
        ) { index ->
            val speciality = snapshot[index]
            // Placeholders get an empty title and icon, and SpecialitySelectAction ignores their
            // clicks.
            SpecializationItem(title = speciality?.specialityNameDisplay.orEmpty(), iconUrl = speciality?.specialityIcon.orEmpty(), onClick = SpecialitySelectAction(onSpeciality, speciality))
        }
        when {
            state.loadState.refresh is LoadState.Loading -> item {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
            state.loadState.append is LoadState.Loading -> item {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
            state.loadState.refresh is LoadState.Error -> {
                val error = state.loadState.refresh as LoadState.Error
                item {
                    // LoadErrorItem's content is a LazyGridItemScope extension, so it runs with
                    // the item scope as receiver.
                    with(LoadErrorItem(error)) { invoke() }
                }
            }
            state.loadState.append is LoadState.Error -> {
                val error = state.loadState.append as LoadState.Error
                item {
                    with(LoadErrorItem(error)) { invoke() }
                }
            }
        }
    }
}

/**
 * Stacks the back button, spacing and title above the paged grid. Every parameter but state has a
 * default.
 */
@Composable
fun SpecializationContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onSpeciality: (Speciality) -> Unit = {},
    state: LazyPagingItems<Speciality>,
    onRetry: () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize()) {
        rememberLazyGridState()
        BackButton(onClick = onBack)
        Spacer(Modifier.height(28.dp))
        Text(
            stringResource(R.string.vcp_select_pecialization),
            style = MaterialTheme.typography.displaySmall,
        )
        Spacer(Modifier.height(16.dp))
        SpecialityPagingContent(state, onSpeciality, onRetry)
    }
}
