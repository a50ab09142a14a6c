/*
 * Maps challenge network responses into the app's challenge models, replacing nulls with defaults
 * and building display strings through the supplied DateHelper and NumberFormatter. toSummary
 * feeds the active-challenge data: it maps each ongoing entry through toEntry and each completed
 * one through toItem. toDetail builds a single challenge's detail and runs both the caller's rank
 * and every leaderboard record through toFile. Challenge type strings resolve to the first
 * ChallengeType whose value matches, or to OTHER when none does.
 */
package app.mapper

import app.challenge.ActiveChallengeData
import app.challenge.CompletedChallenge
import app.challenge.FrequencyType
import app.challenge.OnGoingChallenge
import app.challenge.RecommendedChallenge
import app.challenge.model.ActiveChallengeModel
import app.challenge.model.ChallengeDetailsResponse
import app.challenge.model.CompletedChallengeResponse
import app.challenge.model.OnGoingChallengeResponse
import app.challenge.model.RecommendedChallengeResponse
import app.challenge.model.UserRankDto
import app.challenge.type.ChallengeType
import app.challenge.util.FrequencyTypeParser
import app.support.DateHelper
import app.support.NumberFormatter
import app.persistent.asPersistentList
import challenge.ChallengeDetail
import challenge.UserRank

/** Convert one ongoing challenge response to OnGoingChallenge. */
fun OnGoingChallengeResponse.toEntry(
    dateFormatter: DateHelper,
    numberFormatter: NumberFormatter
): OnGoingChallenge {

    // A null achieved or target becomes 0f, so the numeric fields always hold a number; with
    // achieved null, achievedFormatted is the formatted result of 0f passed through toRoundedInt.
    val achievedFloat = achieved ?: 0f
    val targetFloat = target ?: 0f

    // Sleep challenges keep the raw float in achievedFormatted, while other types go through
    // toRoundedInt first; targetFormatted rounds for every type and uses 0 when target is null.
    // daysLeft comes from daysUntilEnd on endDate alone, while totalDays spans startDate to
    // endDate.
    return OnGoingChallenge(
        challengeId = challengeId,
        challengeCycle =  continuousChallengeLevelCycle ?: 0,
        title = title,
        description = description.orEmpty(),
        challengeType = ChallengeType.entries
            .firstOrNull { it.value == challengeType }
            ?: ChallengeType.OTHER,
        // dates
        startDate = startDate,
        endDate = endDate,
        // numbers
        achieved = achievedFloat,
        achievedFormatted = numberFormatter.formatNumber(
            if (challengeType == "sleep") achievedFloat else achievedFloat.toRoundedInt()
        ),
        target = targetFloat,
        targetFormatted = numberFormatter.formatNumber(target?.toRoundedInt() ?: 0),
        daysLeft = dateFormatter.daysUntilEnd(endDate),
        totalDays = dateFormatter.daysBetween(startDate, endDate),
        remainingHours = dateFormatter.hoursUntilEndOfDay(endDate)
    )
}

/** Convert ActiveChallengeModel to ActiveChallengeData. */
fun ActiveChallengeModel.toSummary(
    dateFormatter: DateHelper,
    numberFormatter: NumberFormatter
): ActiveChallengeData {
    // isNewUser is true only when both lists are empty, so a user with one completed challenge and
    // none ongoing is not new. Each list is mapped element by element, ongoing through toEntry and
    // completed through toItem, then wrapped with asPersistentList.
    val ongoingList = ongoing
    val completedList = completed

    return ActiveChallengeData(
        achievingPotential = achievingPotential ?: 0,
        totalFitCoins = totalFitCoins,
        isJoinEnable = isJoinEnable,
        isNewUser = ongoingList.isEmpty() && completedList.isEmpty(),
        streak = streak ?: 0,
        ongoing = ongoingList.map { it.toEntry(dateFormatter,numberFormatter) }.asPersistentList(),
        completed = completedList.map { it.toItem(dateFormatter,numberFormatter) }.asPersistentList(),
    )
}

/**
 * The challenge fields come from userRankDto, while the threshold and leaderboard come from
 * challengeResultDto; a null threshold is formatted as 0f.
 */
fun ChallengeDetailsResponse.toDetail(
    dateFormatter: DateHelper,
    numberFormatter: NumberFormatter
): ChallengeDetail {
    val myRank = userRankDto
    val result = challengeResultDto
    val formattedDescription = myRank.description.orEmpty()
    val formattedThreshold = numberFormatter.formatNumber(result.challenge.threshold ?: 0f)
    val challengeTypeEnum = ChallengeType.values()
        .firstOrNull { it.value == myRank.challengeType } ?: ChallengeType.OTHER

    // isActiveChallenge is true only when the flag equals 1. A null melreTiaEarned shows as "0"
    // text and counts as 0.
    return ChallengeDetail(
        challengeId = myRank.challengeId,
        title = myRank.title,
        description = formattedDescription,
        threshold = formattedThreshold,
        challengeType = challengeTypeEnum,
        currentUserRank = myRank.toFile(numberFormatter),
        achieved = myRank.achieved,
        target = myRank.target,
        achievedFormatted = numberFormatter.formatNumber(if (myRank.challengeType == "sleep") myRank.achieved else myRank.achieved.toRoundedInt()),
        targetFormatted = numberFormatter.formatNumber(myRank.target.toRoundedInt()),
        daysLeft = dateFormatter.daysBetween(myRank.startDate, myRank.endDate),
        isActiveChallenge = myRank.isActiveChallenge == 1,
        leaderboardList = result.records.map { it.toFile(numberFormatter) }.asPersistentList(),
        totalMelreTiaFormatted = (myRank.melreTiaEarned)?.let { numberFormatter.formatNumber(it) } ?: "0",
        totalMelreTia = myRank.melreTiaEarned ?: 0,
        isContinuous = myRank.isContinuous,
        continuousChallengeLevelCycle = myRank.continuousChallengeLevelCycle
    )
}

/**
 * Maps a finished challenge, turning null numbers into 0f or 0 and a null frequencyType into
 * FrequencyType.Others without calling FrequencyTypeParser. Unlike toEntry, achievedFormatted
 * always goes through toRoundedInt, sleep included, and startEndDate is one string built by
 * formatDateRange.
 */
fun CompletedChallengeResponse.toItem(dateFormatter: DateHelper,numberFormatter: NumberFormatter) =
    CompletedChallenge(
        challengeId = challengeId,
        title = title,
        description = description.orEmpty(),
         startEndDate = dateFormatter.formatDateRange(startDate, endDate),
        challengeType = ChallengeType.entries.firstOrNull { it.value == challengeType } ?: ChallengeType.OTHER,
        frequencyType = frequencyType?.let { FrequencyTypeParser.parse(it) } ?: FrequencyType.Others,
        achieved = achieved ?: 0f,
        count = count ?: 0f,
        target = target ?: 0f,
        achievedFormatted = numberFormatter.formatNumber(
            achieved?.toRoundedInt() ?: 0
        ),
        daysLeft = dateFormatter.daysFromToday(endDate),
        duration = dateFormatter.daysBetween(startDate, endDate),
        totalFitCoins = totalFitcoins ?: 0,
        totalMelreTiaFormatted = numberFormatter.formatNumber(
            totalFitcoins ?: 0
        ),
        challengeCycle = continousChallengeLevelCycle ?: 0,
        isContinuous = isContinuous
    )


/** Convert a recommended challenge response to RecommendedChallenge. */
fun RecommendedChallengeResponse.toLite(
    numberFormatter: NumberFormatter
): RecommendedChallenge {
    // The type string here comes from the type field; target is non-null and only its text form is
    // rounded, while dailyMelreTia is formatted unchanged into totalMelreTiaFormatted.
    return RecommendedChallenge(
        challengeId = challengeId,
        challengeType = ChallengeType.entries
            .firstOrNull { it.value == type } ?: ChallengeType.OTHER,
        isContinuous = isContinuous,
        duration = challengeDuration,
        title = title,
        description = description.orEmpty(),
        target = target,
        targetFormatted = numberFormatter.formatNumber(target.toRoundedInt()),
        dailyMelreTia = dailyMelreTia,
        totalMelreTiaFormatted = numberFormatter.formatNumber(dailyMelreTia)
    )
}

/**
 * rank arrives as a string and toIntOrNull converts it, so "7" gives 7 while "" or "N/A" gives 0.
 * imageUrl is appended to a fixed file-storage base path, which leaves only that base path when
 * imageUrl is null. isActive is true only when isActiveChallenge equals 1, so both 0 and 2 read as
 * inactive.
 */
fun UserRankDto.toFile(numberFormatter: NumberFormatter) =
    UserRank(
        rank = rank.toIntOrNull() ?: 0,
        challengeId = challengeId,
        challengeTitle = title,
        challengeDescription = description.orEmpty(),
        userId = userId,
        userName = userName.orEmpty(),
        nickName = nickName,
        frequencyTypeId = frequencyTypeId,
        imageUrl = "https://api.healthapp.example/mobile-api/api/file-storage/" + imageUrl.orEmpty(),
        emailId = emailId,
        challengeType = ChallengeType.entries.firstOrNull { it.value == challengeType } ?: ChallengeType.OTHER,
        frequencyType = frequencyType?.let { FrequencyTypeParser.parse(it) } ?: FrequencyType.Others,
        target = target,
        achieved = achieved,
        targetFormatted = numberFormatter.formatNumber(target.toRoundedInt()),
        achievedFormatted = numberFormatter.formatNumber(achieved.toRoundedInt()),
        isActive = isActiveChallenge == 1
    )
