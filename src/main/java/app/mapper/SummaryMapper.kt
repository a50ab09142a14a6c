/*
 * Builds a ChallengeDetail for the home leaderboard widget from a WidgetLeaderboardResponse. The
 * challenge block supplies the id, title, threshold and type, while the user's own entry supplies
 * the description, progress, dates and earnings. The injected DateHelper computes the days left,
 * and NumberFormatter produces the formatted numbers. Leaderboard entries are converted one by one
 * in response order.
 */
package app.mapper

import app.challenge.type.ChallengeType
import app.persistent.asPersistentList
import app.support.DateHelper
import app.support.NumberFormatter
import challenge.ChallengeDetail
import widget.WidgetLeaderboardResponse

/** Maps the home leaderboard widget's response (the user's rank, the challenge and its ranking). */
object SummaryMapper {

    /** The leaderboard as a [ChallengeDetail], read the way [toDetail] reads a challenge's details. */
    fun toUiModel(
        response: WidgetLeaderboardResponse,
        dateFormatter: DateHelper,
        numberFormatter: NumberFormatter
    ): ChallengeDetail {
        // A null threshold is formatted as 0, and a challenge type that matches no entry becomes
        // OTHER.
        val myRank = response.user
        // Only the sleep type formats achieved without toRoundedInt, while target always goes
        // through it. isActiveChallenge is true only for the value 1, so 0 or 2 both give false. A
        // null melreTiaEarned yields 0 and the literal text "0", without calling the formatter.
        return ChallengeDetail(
            challengeId = response.challenge.challengeId,
            title = response.challenge.title,
            description = myRank.description.orEmpty(),
            threshold = numberFormatter.formatNumber(response.challenge.threshold ?: 0f),
            challengeType = ChallengeType.entries.firstOrNull { it.value == response.challenge.challengeType } ?: ChallengeType.OTHER,
            currentUserRank = myRank.toFile(numberFormatter),
            achieved = myRank.achieved,
            target = myRank.target,
            achievedFormatted = numberFormatter.formatNumber(if (response.challenge.challengeType == "sleep") myRank.achieved else myRank.achieved.toRoundedInt()),
            targetFormatted = numberFormatter.formatNumber(myRank.target.toRoundedInt()),
            daysLeft = dateFormatter.daysBetween(myRank.startDate, myRank.endDate),
            isActiveChallenge = myRank.isActiveChallenge == 1,
            leaderboardList = response.leaderboard.map { it.toFile(numberFormatter) }.asPersistentList(),
            totalMelreTiaFormatted = myRank.melreTiaEarned?.let { numberFormatter.formatNumber(it) } ?: "0",
            totalMelreTia = myRank.melreTiaEarned ?: 0,
            isContinuous = myRank.isContinuous,
            continuousChallengeLevelCycle = myRank.continuousChallengeLevelCycle
        )
    }
}
