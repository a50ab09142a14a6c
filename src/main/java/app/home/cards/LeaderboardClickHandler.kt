/*
 * Accepts the tapped ChallengeDetail but ignores it, reporting only WidgetType.LEADERBOARD to the
 * selection callback.
 */
package app.home.cards

import challenge.ChallengeDetail
import app.domain.stats.WidgetType

class LeaderboardClickHandler(
    private val onSelect: (WidgetType) -> Unit
) : (ChallengeDetail) -> Unit {
    override fun invoke(p1: ChallengeDetail) {
        onSelect(WidgetType.LEADERBOARD)
    }
}
