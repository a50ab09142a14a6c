/*
 * Plain immutable record of one user's challenge result, with rank, target, achieved counts and
 * fitcoin total.
 */
package app.model3

import challenge.ChallengeType

/**
 * imageUrl and totalFitcoins may be null; isActiveChallenge is an Int rather than a Boolean, and
 * endDate is an unparsed string.
 */
data class CompletedChallengeModel(val rank: String,
                                   val challengeId: String,
                                   val title: String, val description: String,
                                   val frequencyTypeId: String, val userName: String,
                                   val imageUrl: String?, val challengeType: ChallengeType,
                                   val frequencyType: String, val target: Int, val achieved: Int,
                                   val todayAchieved: Int, val totalFitcoins: Int?,
                                   val isActiveChallenge: Int, val endDate: String)
