package app.dialog

import app.function.Function0
import core.Unit
import kotlin.jvm.internal.Lambda
import runtime.MutableState

/**
 * Click handler for the year label.
 */
class SelectYearAction(
    @JvmField val displayMode: MutableState<DisplayMode>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // Writes only when the mode differs, so tapping YEAR again changes nothing.
        if (displayMode.value != DisplayMode.YEAR) displayMode.value = DisplayMode.YEAR
        return Unit
    }
}
