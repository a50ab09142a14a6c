/*
 * Composable lambda that passes its captured modifier, title, color, painter and selection
 * callback to DashedActionItem with the current composer.
 */
package app.appointment.list

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter


class ModifiedComposableWrapper(
    private val modifier: Modifier,
    private val title: String,
    private val textColor: Long,
    private val titleTextStyle: Painter,
    private val onItemSelected: () -> Unit,
    private val key1: Int,
    private val labelValue: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The flags given to DashedActionItem are key1 with its lowest bit set, passed through
        // a4.a_2.I; labelValue follows unchanged.
        DashedActionItem(
            modifier,
            title,
            textColor,
            titleTextStyle,
            onItemSelected,
            composer,
            a4.a_2.I(key1 or 1),
            labelValue,
        )
    }

}
