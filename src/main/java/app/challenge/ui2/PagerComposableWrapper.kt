/*
 * Captures a modifier, the ChallengeDetail pages and a selection callback, and on invoke renders
 * LeaderboardList with them unchanged, so the list can be passed as a no-argument composable.
 */
package app.challenge.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.PersistentList
import challenge.ChallengeDetail

private class PagerComposableWrapper(
    private val modifier: Modifier,
    private val pages: PersistentList<ChallengeDetail>,
    private val onSelect: (ChallengeDetail) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LeaderboardList(
            modifier = modifier,
            items = pages,
            onSelect = onSelect,
        )
    }
}
