/*
 * Holds an integer amount to collect, a preferred date-time as text, and special instructions.
 */
package app.model2

data class LiveTrackingOptions(
    val amountToCollect: Int,
    val preferredDateTime: String,
    val specialInstructions: String
)
