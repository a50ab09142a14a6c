/*
 * Shows a discover list from the view model's load state and opens a tapped item's link in an
 * external app. DiscoverScreen collects the view model's state, places DiscoverCard inside a modal
 * bottom sheet layout, and turns item clicks into view intents. DiscoverCard takes only parameters
 * and shows a spinner, an error message, an empty-state text or a lazy list, depending on the
 * LoadState. The bottom sheet draws DiscoverItem from a remembered Discover that starts as a
 * default instance.
 */
package app.discover.ui

import ae.torvevik.pura.ui.screen.discover.DiscoverScreenViewModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.PaddedContent
import app.ui.text.StyledText
import app.networking.discover.Discover
import app.ui.widgets.BackButton
import androidx.compose.material.ModalBottomSheetLayout
import kotlinx.collections.immutable.ImmutableList
import state.LoadState
import ae.torvevik.pura.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverScreen(
    viewModel: DiscoverScreenViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {

    // Lifecycle-aware collection stops while the screen is below STARTED, and each new LoadState
    // triggers recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val bottomSheetData = remember { mutableStateOf(Discover()) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Rejecting HalfExpanded in confirmValueChange keeps the sheet moving only between Hidden and
    // Expanded, even though skipHalfExpanded is false.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false,
    )


    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { DiscoverItem(bottomSheetData.value) }) {
        // The card's back button calls onRetry, so the back button here runs the screen's onBack.
        DiscoverCard(
            state = state,
            modifier = modifier,
            onRetry = onBack,
            onItemClick = { item ->
                try {
                    val link = item.visitUrl
                    // Prefix https:// unless the link already starts with http:// or https://
                    val refinedLink = if (link.startsWith("https://") || link.startsWith("http://")) link else "https://$link"
                    // ACTION_VIEW lets the system choose an app for the URI. If no app can handle
                    // it, startActivity throws ActivityNotFoundException, which is caught below.
                    // Other exceptions are not caught.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(refinedLink)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "Invalid Url", Toast.LENGTH_SHORT).show()
                }

            })
    }
}

/**
 * Only the parameters decide what this shows, so previews and tests can pass any LoadState
 * directly.
 */
@Composable
fun DiscoverCard(
    state: LoadState<ImmutableList<Discover>>,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onItemClick: (Discover) -> Unit = {}
) {

    PaddedContent(
        modifier
    ) {
        Column {
            BackButton(onRetry)

            Spacer(Modifier.height(10.dp))

            Text(
                stringResource(R.string.pura_discover),
                style = MaterialTheme.typography.h4
            )

            Spacer(Modifier.height(20.dp))

            when (state) {
                is LoadState.Loading -> {
                    // The full-size box lets the spinner sit in the centre of the space left under
                    // the title.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        content = { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
                    )
                }

                is LoadState.Failure -> StyledText(state.exception.message.orEmpty())

                is LoadState.Success -> {
                    // An empty success gets a centred message, so it is not shown as a blank list.
                    if (state.data.isEmpty()) Box(Modifier.fillMaxSize()) {
                        Text(
                            "No data available",
                            Modifier.align(Alignment.Center),
                            textAlign = TextAlign.Center
                        )
                    }
                    else {
                        val data = state.data
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {

                            // Keying by id keeps each row's composition tied to its item when the
                            // list changes. Lazy lists throw if two items share the same key.
                            items(items = data, key = { it.id }) {
                                // Each section's click passes that section's Discover item to
                                // onItemClick.
                                DiscoverSection(it) { onItemClick(it) }
                            }
                        }
                    }
                }
            }
        }
    }
}
