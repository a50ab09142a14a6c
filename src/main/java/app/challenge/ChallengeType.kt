package app.challenge

/** The challenge type under the name the activity summary uses; one enum with [challenge.ChallengeType]. */
typealias ChallengeType = challenge.ChallengeType
