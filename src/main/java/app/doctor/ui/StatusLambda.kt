package app.doctor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Restart body for AppointmentSlot. It stores the original arguments and flags.
 */
class StatusLambda(
    changed: Int,
    title: String?,
    selected: Boolean,
    subtitle: String?,
    defaultFlag: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val title: String? = title
    val subtitle: String? = subtitle
    val selected: Boolean = selected
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in changed to force the call. p2 is ignored, and defaultFlag is passed on
        // as it was.
        AppointmentSlot(updateChangedFlags(changed or 1), defaultFlag, p1, title, subtitle, selected)
    }
}
