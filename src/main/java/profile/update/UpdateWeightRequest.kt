/*
 * Pairs a float weight with a flag that marks it as pounds.
 */
package profile.update

data class UpdateWeightRequest(
    val isWeightPound: Boolean? = false,
    val weight: Float? = 0.0f
)
