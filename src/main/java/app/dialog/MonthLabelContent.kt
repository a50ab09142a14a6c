package app.dialog

import androidx.compose.ui.Modifier
import app.function.Function0
import app.function.Function4
import animation.ComposableScope
import core.Unit
import id.AppText
import designsystem.AppTypographyLocal
import kotlin.jvm.internal.Lambda
import modifiers.capsuleButton
import runtime.Composer
import runtime.MutableState
import text.TextStyle
import ui.font.FontWeight

/**
 * Label for the month part of the header. Tapping it switches `displayMode` to MONTH, and the
 * label is drawn extra bold while that mode is active.
 */
class MonthLabelContent(
    @JvmField val displayMode: MutableState<DisplayMode>
) : Lambda<Unit>(4), Function4<ComposableScope, String, Composer, Int, Unit> {
    override fun invoke(
        composableScope: ComposableScope,
        date: String,
        composer: Composer,
        changed: Int
    ): Unit {
        val modifier = Modifier
        composer.startReplaceableGroup(993281153)
        // The click handler is remembered and rebuilt only when the `displayMode` state object
        // changes or nothing is stored yet. Otherwise recompositions reuse the same instance.
        val stateChanged = composer.changed(displayMode)
        var onClick = composer.rememberedValue()
        if (stateChanged || onClick === Composer.Empty) {
            onClick = SelectMonthAction(displayMode)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // The change bits of `date` are shifted down and passed on so AppText can compare the text
        // it receives.
        AppText(
            date,
            capsuleButton(modifier, onClick as Function0<Unit>),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle.copyWith(
                0, 0, 16777211, 0L, 0L, 0L, 0L, 0L, null,
                composer.consume(AppTypographyLocal).dateLabel, null,
                if (displayMode.value == DisplayMode.MONTH) FontWeight.ExtraBold else null, null, null
            ),
            composer, (changed shr 3) and 14, 0, 65532
        )
        return Unit
    }
}
