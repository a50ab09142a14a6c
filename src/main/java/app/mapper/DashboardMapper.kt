/*
 * Turns the dashboard notification response into a GetNotify domain object. Four lists are mapped
 * independently and element by element in their original order: moods, assigned challenges,
 * completed challenges and next continuous challenges. Each result is wrapped with
 * asPersistentList, and all four are handed to the GetNotify constructor. No state is shared
 * between the steps, so their order does not affect the result.
 */
package app.mapper

import app.challenge2.GetNotifyResponse
import app.common.ChallengeType
import app.model3.AssignedChallengeModel
import app.model3.CompletedChallengeModel
import app.model3.NextContinuousChallengeModel
import app.mood.model.Mood
import app.util.asPersistentList
import challenge.notify.GetNotify

fun GetNotifyResponse.toDomain(): GetNotify {
    // Each mood's title becomes its name and its description becomes its question. An empty mood
    // list yields an empty list.
    val mood = this.mood.map {
        // The icon value is inserted after a fixed file-storage base as it is, with no check for
        // an empty value.
        val img = "https://files.example/mobile-api/api/file-storage/${it.icon}"
        Mood(
            id = it.id,
            name = it.title,
            iconUrl = img,
            question = it.description
        )
    }.asPersistentList()

    // Unknown API type values fall back to OTHER
    val assigned = assignedChallengesNotification.map {
        // A null description becomes an empty string, while the Arabic description and the date
        // and count fields are copied unchanged. The type lookup takes the first ChallengeType
        // entry whose value equals the response's challengeType, so if two entries shared a value
        // the one declared first would win.
        AssignedChallengeModel(
            challengeTypeId = it.challengeTypeId,
            challengeName = it.challengeName,
            arChallengeName = it.arChallengeName,
            description = it.description ?: "",
            arDecription = it.arDecription,
            challengeType = ChallengeType.entries.firstOrNull {type->
                type.value == it.challengeType
            }?:ChallengeType.OTHER,
            threshold = it.threshold,
            startDate = it.startDate,
            endDate = it.endDate,
            totalPotentialFitcoins = it.totalPotentialFitcoins,
            totalUserAssigned = it.totalUserAssigned
        )
    }.asPersistentList()

    // Unlike the assigned and next lists, this list passes description through with no
    // empty-string default.
    val completed = completedChallengesNotification.map {
        CompletedChallengeModel(
            rank = it.rank,
            challengeId = it.challengeId,
            title = it.title,
            description = it.description,
            frequencyTypeId = it.frequencyTypeId,
            userName = it.userName,
            frequencyType = it.frequencyType,
            endDate = it.endDate,
            challengeType =  ChallengeType.entries.firstOrNull {type->
                type.value == it.challengeType
            }?:ChallengeType.OTHER,
            todayAchieved = it.todayAchieved,
            achieved = it.achieved,
            target = it.target,
            imageUrl = it.imageUrl,
            isActiveChallenge = it.isActiveChallenge,
            totalFitcoins = it.totalFitcoins
        )
    }.asPersistentList()

    // This list is read from the response field spelled nextContinousChallengeJoinNotification. A
    // null description becomes an empty string, and the join flags and level cycle are copied as
    // they are.
    val next = nextContinousChallengeJoinNotification.map {
        NextContinuousChallengeModel(
            challengeId = it.challengeId,
            title = it.title,
            description = it.description ?: "",
            rank = it.rank,
            userId = it.userId,
            startDate = it.startDate,
            endDate = it.endDate,
            userName = it.userName,
            melreTiaEarned = it.melreTiaEarned,
            target = it.target,
            nickName = it.nickName,
            imageUrl = it.imageUrl,
            challengeType = ChallengeType.entries.firstOrNull {tp->
                tp.value == it.challengeType
            }?:ChallengeType.OTHER,
            message = it.message,
            achieved = it.achieved,
            canJoinNextChallenge = it.canJoinNextChallenge,
            isContinuous = it.isContinuous,
            challengeTypeId = it.challengeTypeId,
            continuousChallengeLevelCycle = it.continuousChallengeLevelCycle
        )
    }.asPersistentList()

    // The mapped next list goes out under the spelling nextContinuousChallengeJoinNotification,
    // which differs from the response field it came from.
    return GetNotify(
        mood =  mood,
        assignedChallengesNotification = assigned,
        completedChallengesNotification =  completed,
        nextContinuousChallengeJoinNotification = next
    )
}
