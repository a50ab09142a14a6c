/*
 * Wraps a single integer gender code, which defaults to 0.
 */
package profile.update

data class UpdateGenderRequest(
    val gender: Int? = 0
)
