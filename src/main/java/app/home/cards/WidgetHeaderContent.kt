/*
 * Shows one text button per widget size inside a column padded by 16 dp, in the order the size
 * enum declares its constants. A tap on a button passes that size to onWidgetClick.
 */
package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.health2.CardType
import app.widgets.state.WidgetsState

/** The widget sheet's content: one choice per widget size; picking one hands the size on. */
@Composable
fun WidgetHeaderContent(
    modifier: Modifier,
    widgetType: WidgetType,
    deviceBrand: CardType,
    onWidgetClick: (WidgetSize) -> Unit,
    onDismiss: () -> Unit,
    widgetsState: WidgetsState,
) {
    Column(modifier = modifier.padding(16.dp)) {
        WidgetSize.entries.forEach { size ->
            TextButton(onClick = { onWidgetClick(size) }) {
                // The label is the add-widget string with the size's name in lower case in
                // brackets; a constant named MEDIUM would read as that string followed by "
                // (medium)".
                Text(text = stringResource(R.string.pura_add_widget) + " (" + size.name.lowercase() + ")")
            }
        }
    }
}
