/*
 * Row-scoped composable content that shows the label it was built with. Its typography is the
 * theme's buttonLabel and its color the extended buttonTextColor, both read from composition
 * locals on each call.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.theme.LocalExtendedColors
import id.AppText
import designsystem.AppTypographyLocal
import kotlin.jvm.internal.Lambda

class LabelButtonContent(
    @JvmField val label: String
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(textButton: RowScope, composer: Composer, changed: Int): Unit {
        // The content skips only when the change bits masked by 0x51 equal 16 and the composer
        // reports skipping. Otherwise the label and both locals are read again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(AppTypographyLocal.local).buttonLabel
            val color = composer.consume(LocalExtendedColors).buttonTextColor
            AppText(
                label,
                null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer,
                0,
                0,
                65530
            )
        }
        return Unit
    }
}
