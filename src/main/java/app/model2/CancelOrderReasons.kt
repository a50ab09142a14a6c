/*
 * Holds one order-cancellation reason: its id, English text and creation time.
 */
package app.model2

data class CancelOrderReasons(
    val createdAt: String,
    val id: Int,
    val textEng: String
)
