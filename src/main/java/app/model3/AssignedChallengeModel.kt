/*
 * Plain immutable holder for one assigned challenge: its type, names, date range, threshold,
 * potential fitcoins and assigned-user count.
 */
package app.model3

import challenge.ChallengeType

/**
 * arChallengeName and arDecription are the only nullable fields; start and end dates stay as
 * unparsed strings.
 */
data class AssignedChallengeModel(val challengeTypeId: String,
                                  val challengeType: ChallengeType,
                                  val arChallengeName: String?,
                                  val challengeName: String,
                                  val startDate: String,
                                  val endDate: String,
                                  val threshold: Int,
                                  val arDecription: String?,
                                  val description: String,
                                  val totalPotentialFitcoins: Int,
                                  val totalUserAssigned: Int)
