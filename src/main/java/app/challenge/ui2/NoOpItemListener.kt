/*
 * Module-visible ChallengeDetail listener that ignores the item it receives.
 */
package app.challenge.ui2

import challenge.ChallengeDetail

internal val NoOpItemListener: (ChallengeDetail) -> Unit = {}
