package app.model3

import challenge.ChallengeType

/**
 * melreTiaEarned, nickName and imageUrl may be null. canJoinNextChallenge and message come from the
 * same response as the current level's target and achieved counts.
 */
data class NextContinuousChallengeModel(val rank: String,
                                        val continuousChallengeLevelCycle: Int,
                                        val challengeId: String, val challengeTypeId: String,
                                        val isContinuous: Boolean, val melreTiaEarned: Int?,
                                        val title: String, val description: String,
                                        val userId: String, val userName: String,
                                        val nickName: String?, val imageUrl: String?,
                                        val challengeType: ChallengeType, val target: Int,
                                        val achieved: Int, val startDate: String,
                                        val endDate: String, val message: String, val canJoinNextChallenge: Boolean)
