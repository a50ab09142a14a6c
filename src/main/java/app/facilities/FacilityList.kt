/*
 * Shows a paged list of facilities as a two-column grid under a title. FacilityListScreen stacks
 * spacing, a titled header and the grid, and passes its callbacks straight down. PhysicianList
 * draws one FacilityCard per loaded item, adds a spinner cell while a page is loading, and hands a
 * refresh error message to the caller.
 */
package app.facilities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import app.theme.AppTypographyLocal

import ae.torvevik.pura.R

import app.model4.Facility

/**
 * Tapping a card passes that card's whole Facility to onClick; the default callbacks do nothing.
 */
@Composable
fun PhysicianList(
    physicianWithPaging: LazyPagingItems<Facility>,
    onClick: (Facility) -> Unit = {},
    onErrorMessage: (String) -> Unit = {},
) {
    // Fixed(2) puts two cards in each row, so five loaded items fill three rows and the last row
    // holds one card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        state = rememberLazyGridState(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Reads the paged items by position; entries not yet loaded come back as null.
        items(physicianWithPaging.itemCount) { pos ->
            val item = physicianWithPaging[pos]

            // A null slot draws nothing, so its cell stays empty until its page arrives.
            if (item != null) {
                FacilityCard(
                    item.facilityName,
                    item.facilityAddress,
                    item.distance,
                    onClick = { onClick(item) }
                )
            }
        }
        // Refresh is the first or reloaded load, and append is the next page at the end of the
        // list.
        val refreshState = physicianWithPaging.loadState.refresh
        val appendState = physicianWithPaging.loadState.append
        // Refresh loading is checked before append loading, so at most one spinner is added. The
        // error branch runs only when neither is loading, and it reports an empty string if the
        // error has no localized message.
        if (refreshState is LoadState.Loading) {
            item {
                // The spinner takes one grid cell after the last item.
                CircularProgressIndicator()
            }
        } else if (appendState is LoadState.Loading) {
            item {
                CircularProgressIndicator()
            }
        } else if (refreshState is LoadState.Error) {
            // A failed refresh is reported to the caller instead of being shown in the grid
            onErrorMessage(refreshState.error.localizedMessage ?: "")
        }
    }
}

@Composable
fun FacilityListScreen(
    modifier: Modifier = Modifier,
    showTitle: Boolean = false,
    onClick: (Facility) -> Unit = {},
    onAction: () -> Unit = {},
    facilityList: LazyPagingItems<Facility>,
    onErrorMessage: (String) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
        }
        Spacer(Modifier.height(26.dp))
        // The title text comes from a string resource and uses the title style from the current
        // theme typography.
        Text(
            stringResource(R.string.vcp_selected_facility),
            style = AppTypographyLocal.current.title
        )
        Spacer(Modifier.height(16.dp))
        // Card clicks and refresh errors go unchanged to this screen's onClick and onErrorMessage.
        PhysicianList(
            facilityList,
            onClick = onClick,
            onErrorMessage = onErrorMessage
        )
        Spacer(Modifier.height(2.dp))
    }
}
