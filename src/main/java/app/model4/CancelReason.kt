/*
 * Pairs a cancellation reason's numeric id with its display name; both fields are required.
 */
package app.model4

data class CancelReason(
    val id: Int,
    val name: String
)
