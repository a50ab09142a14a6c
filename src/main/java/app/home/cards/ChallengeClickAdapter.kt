package app.home.cards

import app.challenge.OnGoingChallenge
import app.domain.stats.WidgetType

private class ChallengeClickAdapter(
    private val delegate: (WidgetType) -> Unit
) : (OnGoingChallenge) -> Unit {
    /**
     * The clicked challenge is ignored. Every click reports WidgetType.CHALLENGE.
     */
    override fun invoke(it: OnGoingChallenge) {
        delegate(WidgetType.CHALLENGE)
    }
}
