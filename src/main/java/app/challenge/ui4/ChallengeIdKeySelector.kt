/*
 * Supplies each ongoing challenge's challengeId as its lazy-list item key.
 */
package app.challenge.ui4

import app.challenge.OnGoingChallenge

internal object ChallengeIdKeySelector : (OnGoingChallenge) -> Any {
    override fun invoke(c: OnGoingChallenge): Any = c.challengeId
}
