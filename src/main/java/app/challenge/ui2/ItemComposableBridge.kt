/*
 * Captures a modifier and one ChallengeDetail so that MyRankSummary can be passed where a
 * no-argument composable lambda is expected, and invoke forwards both unchanged.
 */
package app.challenge.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.ChallengeDetail

private class ItemComposableBridge(
    private val modifier: Modifier,
    private val item: ChallengeDetail,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MyRankSummary(
            modifier = modifier,
            challengeDetail = item,
        )
    }
}
