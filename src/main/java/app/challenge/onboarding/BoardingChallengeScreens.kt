/*
 * Shows a swipeable onboarding for challenges. It builds a fixed list of three image-and-text
 * items, wraps it in a successful load state, and branches on that state to show an error text, a
 * spinner or the pager. The pager content shows one image per page, a page indicator, the current
 * page's title and a button that ends onboarding. Ending onboarding marks it as viewed through the
 * view model and then calls the caller's onDone.
 */
package app.challenge.onboarding

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.challenge.boarding.BoardingChallengeViewModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton.drawFilledButton
import app.buttons.OutlinedTextButton.drawOutlinedButton
import coil.compose.AsyncImage
import app.common.PaddedContent
import app.common.StyledText
import pager.PageIndicator
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.health2.BoardingItem
import state.LoadState
import app.ui.theme.AppTheme

@Composable
fun BoardingChallengeScreen(viewModel: BoardingChallengeViewModel, onDone: () -> Unit) {
    // stringResource is composable, so the list is built here in composition and is rebuilt on
    // each recomposition.
    val bloodTestItems = persistentListOf(
        BoardingItem(
            ae.torvevik.pura.R.drawable.pura_ic_challenge_onboarding_1,
            stringResource(R.string.pura_challenges_onboarding_1)
        ),
        BoardingItem(
            ae.torvevik.pura.R.drawable.pura_ic_challenge_onboarding_2,
            stringResource(R.string.pura_challenges_onboarding_2)
        ),
        BoardingItem(
            ae.torvevik.pura.R.drawable.pura_ic_challenge_onboarding_3,
            stringResource(R.string.pura_challenges_onboarding_3)
        ),
    )
    val state: LoadState<PersistentList<BoardingItem>> = LoadState.Success(bloodTestItems)

    PaddedContent {
        // On Success the pager gets a wrapper that calls viewModel.setAsViewed() before the
        // caller's onDone, so the viewed flag is set before the caller reacts.
        when (state) {
            is LoadState.Failure ->
                Box(Modifier.fillMaxSize()) {
                    StyledText(
                        modifier = Modifier.align(Alignment.Center),
                        text = (state as LoadState.Failure).exception.message.orEmpty()
                    )
                }

            // Loading and Failure both centre their content in a full-size Box inside the padded
            // area.
            LoadState.Loading ->
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

            is LoadState.Success -> BoardingPagerContent(
                onDone = {
                    viewModel.setAsViewed()
                    onDone()
                }, items = (state as LoadState.Success).data
            )
        }
    }
}


/**
 * Lays out the pager and the controls in a 2:1 height split. items must not be empty, because
 * items[pagerState.currentPage] is read directly. onDone defaults to a shared no-op.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoardingPagerContent(
    onDone: () -> Unit = EmptyAction.instance,
    items: PersistentList<BoardingItem>
) {
    // The page count is read through a lambda, so it follows the current size of items.
    val pagerState = rememberPagerState { items.size }
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.height(48.dp))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(2f).fillMaxHeight()
        ) {
            // it is the page index, from 0 to items.size - 1.
            val item = items[it]
            // The model is a drawable resource id, and the item's title doubles as the image's
            // content description.
            AsyncImage(
                model = item.drawableRes,
                contentDescription = item.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }

        Column(modifier = Modifier.weight(1f)) {
            Spacer(Modifier.height(24.dp))
            PageIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                count = items.size,
                currentPage = pagerState.currentPage,
            )

            // The title follows pagerState.currentPage, not the page being drawn, so it changes
            // when the pager's current page changes.
            Text(
                text = items[pagerState.currentPage].title,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(16.dp),
                fontSize = 18.sp,
                lineHeight = 20.sp,
            )

            // The weighted spacer takes the free height, which pushes the button to the bottom of
            // the lower column.
            Spacer(Modifier.weight(1f))
            // With three items lastIndex is 2, so pages 0 and 1 show Skip and page 2 shows Next.
            // Both buttons call the same onDone.
            if (pagerState.currentPage == items.lastIndex) {
                drawFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pura_next),
                    onClick = onDone
                )
            } else {
                drawOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pura_skip),
                    onClick = onDone
                )
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}
