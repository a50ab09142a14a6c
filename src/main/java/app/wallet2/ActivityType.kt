package app.wallet2

/**
 * What earned a wallet history entry: a fit challenge or the daily calorie burn.
 */
enum class ActivityType {
    FITCHALLENGE,
    FITNESS
}
