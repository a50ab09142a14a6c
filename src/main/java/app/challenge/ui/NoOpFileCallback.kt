/*
 * A shared Challenge callback that ignores its argument and does nothing.
 */
package app.challenge.ui

import challenge.Challenge

internal object NoOpFileCallback : (Challenge) -> Unit {
    override fun invoke(challenge: Challenge) {}
}
