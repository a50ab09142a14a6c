/*
 * Zero-argument callback that passes a challenge request's id (as text), cycle and target to
 * onSelected, then runs onDone afterwards.
 */
package r5

import api.request.ChallengeDetailsRequest

class ChallengeSelectionCallback(
    private val onSelected: (challengeId: String, challengeCycle: Int?, target: Float?) -> Unit,
    private val challenge: ChallengeDetailsRequest,
    private val onDone: () -> Unit
) : () -> Unit{
    override fun invoke() {
        onSelected(
            challenge.challengeId.toString(),
           challenge.challengeCycle,
            challenge.target
        )
        onDone()
    }
}
