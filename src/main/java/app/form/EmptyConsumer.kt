/*
 * Do-nothing callback taking an Appointment2; the argument is ignored.
 */
package app.form

import app.model.Appointment2

object EmptyConsumer : Function1<Appointment2, Unit> {
    override fun invoke(appointment: Appointment2) {
    }
}
