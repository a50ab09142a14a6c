/*
 * Binds one day to onSelect as a no-argument callback.
 */
package goalcompletion.details

class ClearDayAction(val onSelect: (Int) -> Unit, val day: Int) : () -> Unit {
    override fun invoke() {
        onSelect(day)
    }
}
