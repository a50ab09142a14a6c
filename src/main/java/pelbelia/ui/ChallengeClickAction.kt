/*
 * Binds a challenge to a click callback as a no-argument action.
 */
package pelbelia.ui

import app.challenge.RecommendedChallenge

class ChallengeClickAction (val onClick: (RecommendedChallenge) -> Unit, val challenge: RecommendedChallenge) : () -> Unit{
 override fun invoke() {
  onClick(challenge)
 }

}
