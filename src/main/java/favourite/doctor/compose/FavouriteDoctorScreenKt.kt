/*
 * Shows the user's liked physicians as a paged two-column grid, with a back button, a heading, a
 * message dialog, a loading overlay and an empty state. FavouriteDoctorScreen collects the view
 * model's UI state and paging flow and passes both to DoctorGrid. DoctorGrid draws the cards and
 * sends like clicks back to likeUnLikePhysician. It also writes paging progress and errors into
 * the view model through setLoading and showMessage. The dialog, overlay and empty state read
 * those flags from the collected state, so what the grid reports decides what the screen shows on
 * its next recomposition.
 */
package favourite.doctor.compose

import app.model.Physician
import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.favourite_doctor.FavouriteDoctorViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.BackButton
import app.common.PaddedContent
import app.common.PainterIcon
import app.consultation.DoctorCard
import app.dialog.Show as LoadingOverlay
import app.dialog.MessageDialog
import id.AppColorSchemeLocal
import id.AppText
import id.AppTypographyLocal
import kotlinx.coroutines.flow.asStateFlow
import theme.LocalExtendedColors

@Composable
fun FavouriteDoctorScreen(
    modifier: Modifier = Modifier,
    model: FavouriteDoctorViewModel = hiltViewModel(),
    onBack: () -> Unit = NoOpAction,
    onDismiss: () -> Unit = NoOpCallback,
) {

    // asStateFlow gives a read-only view of the view model's mutable flow, and collectAsState
    // recomposes the screen whenever a flag read below changes.
    val state by model.uiState.asStateFlow().collectAsState()
    // The returned LazyPagingItems updates itemCount and loadState as pages arrive, and this
    // recomposes the grid.
    val physicians = model.physicianPaging.collectAsLazyPagingItems()
    PaddedContent(modifier = modifier) {
        // Remembering the grid state keeps the scroll position across recompositions of this
        // content.
        var gridState = rememberLazyGridState()
        Column(
            modifier = Modifier.fillMaxSize()
        )
        {
            BackButton(onClick = onBack)
            AppText(stringResource(R.string.vcp_liked_doctor), style = AppTypographyLocal.current.headline)
            Spacer(modifier = Modifier.height(16.dp))
            // The first lambda toggles a physician's like state, and the second fills the onSearch
            // slot by showing its text in the message dialog.
            DoctorGrid(
                model,
                physicians,
                gridState,
                {
                    model.likeUnLikePhysician(it)
                },
                {
                    model.showMessage(it, true)
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Show appropriate dialog
        if (state.showMessage) {
            MessageDialog(
                message = state.message,
                showSecondary = false,
                onPrimary = { model.showMessage("", false) }
            )
        }
        if (state.isLoading)
            LoadingOverlay()
        if (state.showEmpty)
            EmptyState()
    }
}

/**
 * Centred placeholder made of an icon, a title and an explanation, which FavouriteDoctorScreen
 * draws while state.showEmpty is true.
 */
@Composable
fun EmptyState() {

    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 38.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PainterIcon(
                painter = painterResource(R.drawable.no_liked_doc_found_icon),
                modifier = Modifier.size(60.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            AppText(
                stringResource(R.string.vcp_no_liked_doctors),
                style = AppTypographyLocal.current.title.copy(color = LocalExtendedColors.current.textPrimary, fontSize = 20.sp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            AppText(
                stringResource(R.string.vcp_liked_doctors_displayed),
                style = AppTypographyLocal.current.body.copy(fontSize = 18.sp,color =AppColorSchemeLocal.current.textSecondary)
            )
        }
    }
}

/**
 * Besides building the cells, this writes loading and error results into the model while the
 * grid's item list is built, so each rebuild applies them again.
 */
@Composable
fun DoctorGrid(
    model: FavouriteDoctorViewModel,
    physicians: LazyPagingItems<Physician>,
    gridState: LazyGridState = rememberLazyGridState(),
    onLikeClick: (Physician) -> Unit = NoOpPhysicianCallback,
    onSearch: (String) -> Unit = NoOpStringCallback,

    ) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2), // 2 columns
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Before the first page arrives itemCount is 0, so the overlay flag is set; once, for
        // example, 20 physicians are loaded, it is cleared.
        if (physicians.itemCount <= 0) {
            model.setLoading(true)
        } else
            model.setLoading(false)
        // Indexed access tells Paging the item was reached, so it triggers further page loads.
        // Null slots (placeholders) draw nothing.
        items(physicians.itemCount) { index ->
            val listItem = physicians[index]
            listItem?.let {

                DoctorCard(
                    physician = it,
                    onFavouriteClick = onLikeClick
                )
            }
        }

        //Handling states
        physicians.apply {
            // A when block runs only the first branch that matches, so refresh state wins over
            // append state.
            when {
                // Once the refresh finishes, loading is cleared; one extra cell after the doctor
                // cards shows while the next page loads.
                loadState.refresh is LoadState.NotLoading -> {
                    model.setLoading(false)
                    // The extra cell takes one column of the two, so it sits beside or below the
                    // last card.
                    if (loadState.append is LoadState.Loading) item {
                        DoctorListComposables.itemContentLambda(this)
                    }
                }

                loadState.refresh is LoadState.Error -> {
                    // Refreshing or initial load error
                    val state = loadState.refresh as LoadState.Error
                    model.setLoading(false)
                    // A missing localized message becomes an empty string, so the dialog still
                    // opens with a blank message.
                    model.showMessage(state.error.localizedMessage.orEmpty(), true)
                }

                loadState.append is LoadState.Error -> {
                    // Appending error
                    val state = loadState.append as LoadState.Error
                }
            }
        }
    }
}
