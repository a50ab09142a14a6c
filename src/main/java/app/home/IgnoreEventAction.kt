/*
 * An action that takes an ongoing challenge and ignores it.
 */
package app.home

import app.challenge.OnGoingChallenge

private object IgnoreEventAction : (OnGoingChallenge) -> Unit {
  override fun invoke(challenge: OnGoingChallenge) {}
}
