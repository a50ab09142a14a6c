/*
 * An action that takes a challenge detail and ignores it.
 */
package app.home

import challenge.ChallengeDetail

private object IgnoreItemAction : (ChallengeDetail) -> Unit {
  override fun invoke(challenge: ChallengeDetail) {}
}
