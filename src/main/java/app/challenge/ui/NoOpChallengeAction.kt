/*
 * A shared challenge callback that ignores its argument, for places that need a handler.
 */
package app.challenge.ui

import app.challenge.OnGoingChallenge

object NoOpChallengeAction: (OnGoingChallenge) -> Unit {
  override fun invoke(item: OnGoingChallenge): Unit = Unit

}
