/*
 * Zero-argument callback that passes its stored day to onSelect.
 */
package goalcompletion.details

class ConfirmDayAction(val onSelect: (Int) -> Unit, val day: Int) : () -> Unit {
    override fun invoke() {
        onSelect(day)
    }
}
