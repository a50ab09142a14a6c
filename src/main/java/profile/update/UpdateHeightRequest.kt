/*
 * Pairs an integer height with a flag that marks the value as feet.
 */
package profile.update

data class UpdateHeightRequest(
    val isHeightFeet: Boolean? = false,
    val height: Int? = 0
)
