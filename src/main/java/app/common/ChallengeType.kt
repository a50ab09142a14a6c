package app.common

/** The challenge type under the name the mappers use; one enum with [challenge.ChallengeType]. */
typealias ChallengeType = challenge.ChallengeType
