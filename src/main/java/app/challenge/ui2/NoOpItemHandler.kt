/*
 * Module-visible ChallengeDetail callback that discards its argument, usable as a do-nothing
 * default.
 */
package app.challenge.ui2

import challenge.ChallengeDetail

internal val NoOpItemHandler: (ChallengeDetail) -> Unit = {}
