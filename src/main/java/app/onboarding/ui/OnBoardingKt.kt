/*
 * Shows a three-page onboarding screen: a swipeable image pager fills the upper part, and below it
 * sit a page indicator, a caption, a swipe button and terms and privacy links. OnBoardingScreen
 * wraps OnBoardingContent and adds a call to the view model's settings repository before the
 * caller's get-started callback, so the content composable needs no view model. The pager state is
 * the shared state: its current page picks the caption and the highlighted indicator page, while
 * each pager page picks its own image from its index. Terms and privacy clicks go straight through
 * to the caller.
 */
package app.onboarding.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.onboarding.OnBoardingViewModel
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.buttons.SwipeButton
import pager.PageIndicator
import app.common.PaddedContent

// ─── OnBoardingScreen ──────────────────────────────────────────────────

@Composable
fun OnBoardingScreen(
    modifier: Modifier = Modifier,
    onGetStarted: () -> Unit = {},
    viewModel: OnBoardingViewModel,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {
    // The wrapped lambda runs the settings call before the caller's callback whenever the swipe
    // button fires onGetStarted, so the flag call is always issued before any navigation the
    // caller starts.
    OnBoardingContent(
        modifier = modifier,
        onGetStarted = {
            // Stores the onboarding flag in the background, then continues right away
            viewModel.settingsRepo.setVisibleOnboarding()
            onGetStarted()
        },
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick
    )
}

// ─── OnBoardingContent ─────────────────────────────────────────────────

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnBoardingContent(
    modifier: Modifier = Modifier,
    onGetStarted: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {
    val context = LocalContext.current
    PaddedContent(modifier, 0.dp) {
        // The lambda supplies the page count. This 3 must match the three-way `when` branches
        // below and the indicator's separate pageCount, or the captions, images and dots fall out
        // of step.
        val pagerState = rememberPagerState { 3 }
        // The caption follows pagerState.currentPage, so it recomposes when the pager's current
        // page changes. Any index of 2 or more falls to the last string; for example, page 2 shows
        // pura_onboarding3.
        val text = when (pagerState.currentPage) {
            0 -> stringResource(R.string.pura_onboarding1)
            1 -> stringResource(R.string.pura_onboarding2)
            else -> stringResource(R.string.pura_onboarding3)
        }
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primary)
        ) {
            // A weight of 2f against the lower column's 1f splits the height 2:1. On a 900 px tall
            // screen, the pager area gets 600 px and the controls get 300 px.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(2f),
                contentAlignment = Alignment.Center
            ) {
                // Unlike the caption, the image is chosen from each page's own index. Pages that
                // are partly visible during a drag therefore draw their own images.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    renderIcon(
                        iconRes = when (page) {
                            0 -> R.drawable.pura_tutorial_1
                            1 -> R.drawable.pura_tutorial_2
                            else -> R.drawable.pura_ic_onboarding_image_4
                        },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                            .fillMaxSize()
                    )
                }
            }

            // Arrangement.Bottom packs the indicator, caption, button and links against the lower
            // edge of this third, leaving any spare height above the first spacer.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = 26.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                Spacer(Modifier.height(30.dp))

                // pageCount is passed here separately from the pager's count, so the two values
                // must be changed together. selectedPage reads the same currentPage as the
                // caption.
                PageIndicator(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    pageCount = 3,
                    selectedPage = pagerState.currentPage
                )

                Text(text = text, style = MaterialTheme.typography.displaySmall)

                Spacer(Modifier.height(30.dp))
                // When this screen is reached through OnBoardingScreen, onSwipe is the wrapped
                // lambda, so completing the swipe triggers both the settings call and the caller's
                // get-started action.
                SwipeButton(
                    modifier = Modifier,
                    text = stringResource(R.string.pura_get_started),
                    onSwipe = onGetStarted,
                    iconContent = SwipeButtonContents.doneButtonContent,
                    arrowIcon = SwipeButtonContents.swipeButtonContent
                )

                Spacer(Modifier.height(14.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each link only forwards the tap to its callback. What opens is left to the
                    // caller, and the default callbacks do nothing.
                    Text(
                        text = stringResource(R.string.pura_terms_and_conditions),
                        modifier = Modifier.clickable { onTermsClick() },
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = stringResource(R.string.pura_privacy_policy),
                        modifier = Modifier.clickable { onPrivacyClick() },
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
