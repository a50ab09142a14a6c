/*
 * Click callback that reads the bound appointment's id when invoked and reports it to the
 * listener.
 */
package app.home

import app.model.Appointment2

class LongValueCallback(
    private val onValueChanged: (Long) -> Unit,
    private val item: Appointment2
) : () -> Unit {
    override fun invoke() {
        val id = item.appointmentId
        onValueChanged(id)
    }
}
