/*
 * Serializable slot record whose fields default to empty or zero when missing.
 */
package app.model.slot

import kotlinx.serialization.Serializable

@Serializable
data class SlotResponse(

    val slotDatetime: String = "",
    val slotHeaderId: Int = 0,
    val slotId: String = ""


) {

}
