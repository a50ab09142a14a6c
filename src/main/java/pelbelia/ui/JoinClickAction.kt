/*
 * Binds a challenge's id to a join callback as a no-argument action.
 */
package pelbelia.ui

import app.challenge.RecommendedChallenge

class JoinClickAction (val onJoinClick: (String) -> Unit, val challenge: RecommendedChallenge) : () -> Unit{
 override fun invoke() {
  onJoinClick(challenge.challengeId)
 }

}
