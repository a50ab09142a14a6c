package app.challenge.type

/** The challenge type under the name the challenge response mappers use; one enum with [challenge.ChallengeType]. */
typealias ChallengeType = challenge.ChallengeType
