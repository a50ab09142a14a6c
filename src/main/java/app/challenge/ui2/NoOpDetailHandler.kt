/*
 * A singleton ChallengeDetail callback that ignores its argument, usable as a default handler.
 */
package app.challenge.ui2

import challenge.ChallengeDetail

object NoOpDetailHandler : (ChallengeDetail) -> Unit {
    override fun invoke(it: ChallengeDetail) = Unit
}
