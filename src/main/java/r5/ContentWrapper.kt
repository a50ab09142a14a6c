/*
 * A composable function object that calls ChallengeItem with its stored challenge and onDone
 * callback.
 */
package r5

import androidx.compose.runtime.Composable
import app.challenge.RecommendedChallenge

internal class ContentWrapper(
    val item: RecommendedChallenge,
    val onDone: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChallengeItem(item, onDone)
    }
}
