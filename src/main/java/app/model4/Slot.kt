/*
 * Value holder for one time slot and its isValidSlot flag.
 */
package app.model4

import java.time.ZonedDateTime

data class Slot(
    val slotDatetime: String,
    val slotHeaderId: Int,
    val slotId: String,
    val zone: ZonedDateTime,
    val isValidSlot: Boolean
)
