package app.doctor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Restart body for CallNowButton. It stores the original arguments and flags.
 */
class ButtonLambda(
    changed: Int,
    defaultFlag: Int,
    label: String?,
    onClick: Function0<Unit>?,
    enabled: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val enabled: Boolean = enabled
    val label: String? = label
    val onClick: Function0<Unit>? = onClick
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in changed to force the call. p2 is ignored, and defaultFlag is passed on
        // as it was.
        CallNowButton(updateChangedFlags(changed or 1), defaultFlag, p1, label, onClick, enabled)
    }
}
