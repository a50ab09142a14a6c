package app.mapper

import app.challenge2.GetNotifyResponse
import app.common.ChallengeType
import app.model3.AssignedChallengeModel
import app.model3.CompletedChallengeModel
import app.model3.NextContinuousChallengeModel
import app.mood.model.Mood
import app.util.asPersistentList
import challenge.notify.GetNotify

/**
 * Maps the notify response to the domain model. Each of the four lists is mapped on its own, and
 * an empty input list yields an empty persistent list.
 */
fun GetNotifyResponse.toDomain(): GetNotify {
    val mood = this.mood.map {
        // The icon value is appended to a fixed file-storage base, so it must be a path relative
        // to that base.
        val img = "https://files.example/mobile-api/api/file-storage/${it.icon}"
        Mood(
            id = it.id,
            name = it.title,
            icon = img,
            statement = it.description
        )
    }.asPersistentList()

    // Unknown API type values fall back to OTHER
    val assigned = assignedChallengesNotification.map {
        // A null categoryTitle becomes an empty string. The type is the first ChallengeType whose
        // apiValue equals the raw challengeType string.
        AssignedChallengeModel(
            id = it.id,
            title = it.title,
            description = it.description,
            type = ChallengeType.entries.firstOrNull {type->
                type.value == it.challengeType
            }?:ChallengeType.OTHER,
            threshold = it.threshold,
            unit = it.unit,
            startDate = it.startDate,
            endDate = it.endDate,
            categoryTitle = it.categoryTitle ?: "",
            remainingTime = it.remainingTime,
            fitCoins = it.fitCoins
        )
    }.asPersistentList()

    // Uses the same type lookup as the assigned list, so an unmatched challengeType here also maps
    // to OTHER.
    val completed = completedChallengesNotification.map {
        CompletedChallengeModel(
            id = it.id,
            title = it.title,
            description = it.description,
            threshold = it.threshold,
            unit = it.unit,
            startDate = it.startDate,
            endDate = it.endDate,
            type =  ChallengeType.entries.firstOrNull {type->
                type.value == it.challengeType
            }?:ChallengeType.OTHER,
            categoryTitle = it.categoryTitle,
            achieved = it.achieved,
            target = it.target,
            image = it.image,
            isContinuous = it.isContinuous,
            melreTiaEarned = it.melreTiaEarned,
            pointEarned = it.pointEarned
        )
    }.asPersistentList()

    // Null cycle, color and image become empty strings, so the model never holds null for them.
    val next = nextContinousChallengeJoinNotification.map {
        NextContinuousChallengeModel(
            id = it.id,
            title = it.title,
            description = it.description,
            threshold = it.threshold,
            unit = it.unit,
            startDate = it.startDate,
            endDate = it.endDate,
            cycle = it.cycle ?: "",
            fitCoins = it.fitCoins,
            earnPoints = it.earnPoints,
            color = it.color ?: "",
            image = it.image ?: "",
            type = ChallengeType.entries.firstOrNull {tp->
                tp.value == it.challengeType
            }?:ChallengeType.OTHER,
            remainingTime = it.remainingTime,
            participantCount = it.participantCount,
            isActive = it.isActive,
            isContinuousChallenge = it.isContinuousChallenge,
            continuousChallengeLevel = it.continuousChallengeLevel,
            continuousChallengeLevelCycle = it.continuousChallengeLevelCycle
        )
    }.asPersistentList()

    // Parameter names keep the response's "Continous" spelling and must match the GetNotify
    // constructor as written.
    return GetNotify(
        mood =  mood,
        assignedChallengesNotification = assigned,
        completedChallengesNotification =  completed,
        nextContinousChallengeJoinNotification = next
    )
}
