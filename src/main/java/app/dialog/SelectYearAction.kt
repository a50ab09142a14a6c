/*
 * Click action that puts the shared display mode into YEAR. The check skips the state write when
 * the mode already holds YEAR.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SelectYearAction(
    @JvmField val displayMode: MutableState<DisplayMode>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        if (displayMode.value != DisplayMode.YEAR) displayMode.value = DisplayMode.YEAR
        return Unit
    }
}
