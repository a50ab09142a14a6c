/*
 * Supplies a shared callback that ignores calls, for empty no-argument slots.
 */
package appointment.checkin

object NoOpAction : () -> Unit { override fun invoke() {} }
