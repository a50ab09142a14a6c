/*
 * Composable wrapper that holds one challenge and renders ChallengeCard with it whenever invoked
 * during composition.
 */
package app.challenge.award

import androidx.compose.runtime.Composable
import app.model3.AssignedChallengeModel

class ChallengePageHost(
    private val changedFlags: Int,
    private val challenge: AssignedChallengeModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ChallengeCard(this@ChallengePageHost.challenge)
    }
}
