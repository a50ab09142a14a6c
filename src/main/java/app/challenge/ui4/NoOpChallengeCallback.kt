/*
 * Do-nothing default for onChallengeClick; ignores the OnGoingChallenge it receives.
 */
package app.challenge.ui4

import app.challenge.OnGoingChallenge

val NoOpChallengeCallback = { _: OnGoingChallenge -> }
