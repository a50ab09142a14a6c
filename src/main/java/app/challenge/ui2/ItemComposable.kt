/*
 * Captures a modifier and one ChallengeDetail so that LeaderboardSection can be passed where a
 * no-argument composable lambda is expected.
 */
package app.challenge.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import challenge.ChallengeDetail

private class ItemComposable(
    private val modifier: Modifier,
    private val item: ChallengeDetail,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LeaderboardSection(
            modifier = modifier,
            challenge = item,
        )
    }
}
