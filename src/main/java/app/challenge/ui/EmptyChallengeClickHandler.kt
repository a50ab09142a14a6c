/*
 * A shared challenge callback that ignores its argument and does nothing.
 */
package app.challenge.ui

import app.challenge.OnGoingChallenge

val EmptyChallengeClickHandler: (OnGoingChallenge) -> Unit = { _ ->

}
