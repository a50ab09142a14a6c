package app.goal

import app.health2.CardType

data class GoalCompletionResult(
    val date: String,
    val steps: Float,
    val sleep: Float,
    val calories: Float,
    val recovery: Float,
    val strain: Float,
) {
    /** For a connected device, sums sleep, recovery and strain; otherwise sums steps, sleep and calories. */
    fun totalFor(deviceConnected: CardType): Float =
        when (deviceConnected) {
            // E.g. sleep 7, recovery 60, strain 10 gives 77; steps and calories are ignored.
            CardType.WHOOP -> sleep + recovery + strain
            else -> steps + sleep + calories
        }
}
