/*
 * Holds one selectable review reason, used by both the rating and review classes; its defaults are
 * zero and empty.
 */
package app.model4

data class ReviewReason(
    val id: Int = 0,
    val reason: String = ""
)
