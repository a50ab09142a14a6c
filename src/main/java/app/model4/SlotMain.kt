/*
 * Bundles a physician with a slot list, which defaults to empty, and an optional requestLogId.
 */
package app.model4

import app.model.Physician

data class SlotMain(
    val slots: List<Slot> = emptyList(),
    val requestLogId: String? = null,
    val physician: Physician
)
