/*
 * Default select handler for the recommended challenge dialog; it ignores the challenge given.
 */
package r5

import app.challenge.RecommendedChallenge

object DefaultChallengeSelectAction : (RecommendedChallenge) -> Unit{
    override fun invoke(p1: RecommendedChallenge) = Unit
}
