/*
 * A challenge callback that discards the given challenge and does nothing.
 */
package app.challenge.ui

import app.challenge.OnGoingChallenge

val EmptyChallengeSelectHandler: (OnGoingChallenge) -> Unit = { _ ->

}
