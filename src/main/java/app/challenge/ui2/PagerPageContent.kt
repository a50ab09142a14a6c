/*
 * Renders one pager page by using the page index to pick a ChallengeDetail from pages and showing
 * it as a clickable LeaderboardSection whose click hands that same item to onSelect.
 */
package app.challenge.ui2

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.PersistentList
import challenge.ChallengeDetail
import ui.clickableItem

/**
 * Implements the PagerScope-receiver composable type, so an instance can be given directly as page
 * content.
 */
private class PagerPageContent(
    private val onSelect: (ChallengeDetail) -> Unit,
    private val pages: PersistentList<ChallengeDetail>,
) : @Composable PagerScope.(page: Int) -> Unit {

    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // The page index must be a valid position in pages, and the click lambda reads pages[page]
        // again when it is tapped.
        LeaderboardSection(
            modifier = clickableItem(
                modifier = g_2.g(Modifier),
                onClick = { onSelect(pages[page]) },
            ),
            challenge = pages[page],
        )
    }
}
