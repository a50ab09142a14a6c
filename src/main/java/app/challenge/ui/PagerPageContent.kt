/*
 * Builds the content for each ViewPager page. For page index n it draws ChallengeBar for pages[n]
 * over the full page, and an ItemClickHandler reports that page's challenge to onItemClick.
 */
package app.challenge.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.persistent.PersistentList
import modifiers.clickableArea
import pager.ViewPagerScope

fun PagerPageContent(
    onItemClick: (OnGoingChallenge) -> Unit,
    pages: PersistentList<ChallengeWithGraph>,
): @Composable ViewPagerScope.(Int) -> Unit = { page ->
    ChallengeBar(
        Modifier.fillMaxSize().clickableArea(ItemClickHandler(page, onItemClick, pages)),
        pages[page],
    )
}
