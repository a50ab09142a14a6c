/*
 * Describes one tracking step: code, time string, occurred flag, status text and id.
 */
package app.model2

data class OrderTrackingInfo(
    val code: String,
    val dateTime: String,
    val isOccurred: Boolean,
    val status: String,
    val statusId: Int
)
