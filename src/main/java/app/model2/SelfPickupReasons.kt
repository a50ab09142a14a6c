/*
 * Holds one self-pickup reason: its id, English text and creation time.
 */
package app.model2

data class SelfPickupReasons(
    val createdAt: String,
    val id: Int,
    val textEng: String
)
