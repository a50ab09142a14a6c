/*
 * Bundles a click callback with a list and a position; invoke looks up challenges[index] only when
 * called, so index must be valid at that time.
 */
package app.challenge.ui

import app.challenge.OnGoingChallenge
import app.persistent.PersistentList

class ChallengeItemClickAction(
    private val onChallengeClick: (OnGoingChallenge) -> Unit,
    private val challenges: PersistentList<OnGoingChallenge>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val challenge = challenges[index]
        onChallengeClick(challenge)
    }
}
