package app.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A column of radio buttons, one row per item with its label; the row at [selectedIndex] is
 * selected. Choosing a row reports its index and label to [onSelected] (the sheets of the
 * health-care form: marital status, insurance company).
 */
@Composable
fun ListRadioGroup(
    items: List<String>,
    selectedIndex: Int,
    enabled: Boolean,
    onSelected: (Int, String) -> Unit,
) {
    Column(Modifier.selectableGroup()) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = index == selectedIndex, enabled = enabled, role = Role.RadioButton) { onSelected(index, item) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = index == selectedIndex, onClick = null, enabled = enabled)
                Spacer(Modifier.width(12.dp))
                Text(text = item)
            }
        }
    }
}
