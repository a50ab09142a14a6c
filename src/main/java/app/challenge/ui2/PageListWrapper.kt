/*
 * Wraps ChallengeComposables.ChallengeDetailScreen in a class that is itself a composable lambda,
 * so the page state, modifier and click callback are captured up front and passed straight through
 * on each invoke.
 */
package app.challenge.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.PersistentList
import challenge.ChallengeDetail
import state.LoadState

class PageListWrapper(
    private val changed: Int,
    private val defaultFlags: Int,
    private val pageState: LoadState<PersistentList<ChallengeDetail>>,
    private val modifier: Modifier,
    private val onPageClick: (ChallengeDetail) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ChallengeComposables.ChallengeDetailScreen(pageState, modifier, onPageClick)
}
