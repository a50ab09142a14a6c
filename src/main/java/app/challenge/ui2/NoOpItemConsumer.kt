/*
 * File-private ChallengeDetail callback that ignores its argument and does nothing.
 */
package app.challenge.ui2

import challenge.ChallengeDetail

private val NoOpItemConsumer: (ChallengeDetail) -> Unit = {}
