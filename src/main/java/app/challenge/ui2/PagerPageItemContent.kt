/*
 * Renders one pager page as a clickable MyRankSummary for pages[page], with a PageSelectTrigger
 * built for the same index as its click, so tapping reports that page's item to onSelect.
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
 * Kotlin treats this (PagerScope, Int) form as interchangeable with the receiver form
 * PagerScope.(Int) -> Unit.
 */
internal class PagerPageItemContent(
    private val onSelect: (ChallengeDetail) -> Unit,
    private val pages: PersistentList<ChallengeDetail>,
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        MyRankSummary(
            modifier = clickableItem(
                modifier = g_2.g(Modifier),
                onClick = PageSelectTrigger(
                    index = page,
                    pages = pages,
                    onSelect = onSelect,
                ),
            ),
            challengeDetail = pages[page],
        )
    }
}
