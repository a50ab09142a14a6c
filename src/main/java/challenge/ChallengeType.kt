package challenge

/**
 * What a challenge measures. [value] is the challenge type as the backend names it; the
 * declaration order is the one the colour, icon and title mappers switch on.
 */
enum class ChallengeType(val value: String) {
    STEPS("steps"),
    CALORIES("calories"),
    SLEEP("sleep"),
    SLEEP_DEEP("sleep_deep"),
    SLEEP_LIGHT("sleep_light"),
    SLEEP_REM("sleep_rem"),
    SLEEP_AWAKE("sleep_awake"),
    SLEEP_SCORE("sleep_score"),
    RECOVERY("recovery"),
    STRAIN("strain"),
    HEART_RATE("heart_rate"),
    ACTIVE_CALORIES("active_calories"),
    DISTANCE("distance"),
    OTHER("other")
}
