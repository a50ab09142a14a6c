/*
 * Holds a weight reading and a loading flag, which default to zero and false.
 */
package app.weight

data class WeightState(
    val isLoading: Boolean = false,
    val weight: Float = 0.0F
)
