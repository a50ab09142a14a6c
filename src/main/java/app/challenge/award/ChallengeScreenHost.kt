/*
 * Holds the challenge list and dismiss callback as a ready composable value. ChallengesDialog is
 * only called when this instance is invoked inside composition, so building the host draws nothing
 * by itself.
 */
package app.challenge.award

import androidx.compose.runtime.Composable
import app.model3.AssignedChallengeModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Opens the challenges dialog over items, passing onDismiss through unchanged.
 */
class ChallengeScreenHost(
    private val changedFlags: Int,
    private val pageIndex: Int,
    private val onDismiss: () -> Unit,
    private val items: ImmutableList<AssignedChallengeModel>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ChallengesDialog(this@ChallengeScreenHost.items, this@ChallengeScreenHost.onDismiss)
    }
}
