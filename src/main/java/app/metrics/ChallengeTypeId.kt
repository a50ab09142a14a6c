package app.metrics

import challenge.ChallengeType

/**
 * The HealthItem type under which a challenge type's readings are sent, the same numbers the
 * Fitbit and Health Connect readers use (steps 1, calories 2, sleep 3, distance 5, heart rate 6,
 * light, deep and REM sleep 9 to 11, strain 13); 0 for a type no reader sends.
 */
val ChallengeType.id: Int
    get() = when (this) {
        ChallengeType.STEPS -> 1
        ChallengeType.CALORIES -> 2
        ChallengeType.SLEEP -> 3
        ChallengeType.DISTANCE -> 5
        ChallengeType.HEART_RATE -> 6
        ChallengeType.SLEEP_LIGHT -> 9
        ChallengeType.SLEEP_DEEP -> 10
        ChallengeType.SLEEP_REM -> 11
        ChallengeType.STRAIN -> 13
        else -> 0
    }
