/*
 * Supplies a shared Boolean callback that ignores every value it receives.
 */
package appointment.checkin

object NoOpBooleanConsumer: (Boolean) -> Unit { override fun invoke(p1: Boolean) {} }
