package app.location.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * The reasons of a reason sheet, one a row with a radio button; [selectedIndex] is the picked one
 * (-1 for none). A tap on a row hands its index and text to [onSelect] while [isSelectable].
 */
@Composable
fun ReasonList(
    modifier: Modifier = Modifier,
    items: ImmutableList<String>,
    selectedIndex: Int,
    isSelectable: Boolean,
    onSelect: (Int, String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        items.forEachIndexed { index, text ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = index == selectedIndex,
                        enabled = isSelectable,
                        onClick = { onSelect(index, text) },
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedIndex, onClick = null, enabled = isSelectable)
                Text(text = text, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
