/*
 * Holds one terms fetch outcome: HTML in success or a message in error. The view model always sets
 * exactly one of them.
 */
package selsaro

data class TermsConditionResult(
    val success: String? = null,
    val error: String? = null
)
