/*
 * Function object that forwards a challenge id and integer status, unchanged, to the wrapped
 * callback.
 */
package app.home

class ChallengeIdIntCallback(
    private val onChallengeSelected: (String, Int) -> Unit
) : (String, Int) -> Unit {
    override fun invoke(
        challengeId: String,
        status: Int
    ) {
        onChallengeSelected(challengeId, status)
    }
}
