/*
 * One selectable reason with its id; absent JSON keys decode to 0 and empty text.
 */
package app.feedback

import kotlinx.serialization.Serializable

@Serializable
data class ReviewReasonResponse(
    val id: Int = 0,
    val reason: String = ""
)
