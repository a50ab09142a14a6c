/*
 * No-op callback that SpecializationScreen uses as its default onBack.
 */
package app.appointment.list

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
