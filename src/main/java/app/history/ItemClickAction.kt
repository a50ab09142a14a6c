package app.history

import app.model.Appointment2

/** A history card's click: hands the card's [appointment] to [onItemClick]. */
internal class ItemClickAction(
    private val onItemClick: (Appointment2) -> Unit,
    private val appointment: Appointment2,
) : () -> Unit {
    override fun invoke() = onItemClick(appointment)
}
