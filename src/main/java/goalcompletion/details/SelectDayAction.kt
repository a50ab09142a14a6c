package goalcompletion.details

/**
 * Binds a day to the callback so it can serve as a no-argument click handler.
 */
class SelectDayAction(val onSelect: (Int) -> Unit, val day: Int) : () -> Unit {
    override fun invoke() {
        onSelect(day)
    }
}
