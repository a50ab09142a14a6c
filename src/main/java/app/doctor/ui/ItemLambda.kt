package app.doctor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Restart body for ExperienceText. It stores index, style and the original flags.
 */
class ItemLambda(
    index: Int,
    changed: Int,
    style: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val index: Int = index
    val changed: Int = changed
    val style: Int = style

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in changed to force the call. p2 is ignored.
        ExperienceText(index, updateChangedFlags(changed or 1), style, p1)
    }
}
