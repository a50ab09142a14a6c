/*
 * Do-nothing default for onHeaderClick; ignores the CompletedChallenge it receives.
 */
package app.challenge.ui4

import app.challenge.CompletedChallenge

val NoOpRankCallback = { _: CompletedChallenge -> }
