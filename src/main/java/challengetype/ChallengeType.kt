package challengetype

/** The challenge type under the name some screens use; one enum with [challenge.ChallengeType]. */
typealias ChallengeType = challenge.ChallengeType
