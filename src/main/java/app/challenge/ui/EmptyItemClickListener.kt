package app.challenge.ui

import app.challenge.OnGoingChallenge

/**
 * Click handler for a challenge that does nothing.
 */
internal object EmptyItemClickListener : (OnGoingChallenge) -> Unit {
    /**
     * Being an object, every use shares this one do-nothing instance.
     */
    override fun invoke(item: OnGoingChallenge) {}
}
