package app.mapper

import challenge.ChallengeDetail
import app.common.ChallengeType
import app.support.DateHelper
import app.support.NumberFormatter
import app.util.asPersistentList
import widget.WidgetLeaderboardResponse

/**
 * Combines the challenge header, the current user's progress and the leaderboard into one
 * ChallengeDetail. A null threshold is formatted as 0.
 */
fun WidgetLeaderboardResponse.toUiModel( dateFormatter: DateHelper,
               numberFormatter: NumberFormatter
): ChallengeDetail {
    // 1. Map the Challenge Header details
    val challengeDto = challenge

    // 2. Map the current user's rank/progress
    val userDto = user
    val achieved = userDto.achieved
    val target = userDto.target



    // 3. Map the Leaderboard list
    val leaderboard = this.leaderboard
        .map { it.toFile(numberFormatter) }.asPersistentList()
    // Counted from the user's start date to their end date.
    val daysRemaining = dateFormatter.daysBetween(userDto.startDate,userDto.endDate)
    // The API sends an integer flag. Only 1 counts as active, and 0 or any other value is
    // inactive.
    val isActive = userDto.isActive == 1

    // A missing melreTiaEarned counts as 0 coins.
    val userFitCoins = userDto.melreTiaEarned?:0

    // When melreTiaEarned is null, the literal "0" is shown instead of the formatter's output.
    val fitCoinsStr =  if(userDto.melreTiaEarned == null) "0" else {
        numberFormatter.formatNumber(userDto.melreTiaEarned)
    }

    // 4. Build the final ChallengeDetail object
    return ChallengeDetail(
        id = challengeDto.challengeId,
        title = challengeDto.title,
        description = userDto.description ?: "",
        threshold = numberFormatter.formatNumber(challengeDto.threshold?.toFloat()?:0f),
        type = ChallengeType.entries.firstOrNull {
            // An unmatched challengeType falls back to OTHER.
            it.value == challengeDto.challengeType
        } ?: ChallengeType.OTHER,
        currentUser = userDto.toFile(numberFormatter),
        achieved = achieved, target = target,
        achievedStr = numberFormatter.formatNumber( achieved),
        targetStr = numberFormatter.formatNumber( userDto.target),
        daysRemaining = daysRemaining,
        isActive = isActive,
        leaderboard = leaderboard,
        fitCoinsStr = fitCoinsStr, fitCoins = userFitCoins,
        isContinuousChallenge = userDto.isContinuous,
        continuousChallengeLevelCycle = userDto.continuousChallengeLevelCycle,
    )
}
