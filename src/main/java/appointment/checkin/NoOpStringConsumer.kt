/*
 * Supplies a shared String callback that ignores every value it receives.
 */
package appointment.checkin

object NoOpStringConsumer: (String) -> Unit { override fun invoke(p1: String) {} }
