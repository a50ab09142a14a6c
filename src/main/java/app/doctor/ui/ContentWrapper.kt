package app.doctor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart body for FourSlotColumn. It keeps the original arguments so that one call can be re-run
 * on its own.
 */
class ContentWrapper(
    modifier: Modifier,
    headerContent: Function2<Composer, Int, Unit>,
    bodyContent: Function2<Composer, Int, Unit>,
    footerContent: Function2<Composer, Int, Unit>,
    trailingContent: Function2<Composer, Int, Unit>,
    changed: Int,
    defaultFlag: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    val modifier: Modifier = modifier
    val headerContent: Function2<Composer, Int, Unit> = headerContent
    val bodyContent: Function2<Composer, Int, Unit> = bodyContent
    val footerContent: Function2<Composer, Int, Unit> = footerContent
    val trailingContent: Function2<Composer, Int, Unit> = trailingContent
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in changed to force the call. p2 is not used, and defaultFlag is passed on
        // unchanged.
        FourSlotColumn(modifier, headerContent, bodyContent, footerContent, trailingContent, p1, updateChangedFlags(changed or 1), defaultFlag)
    }
}
