package app.countrypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.Emirate

/** One emirate of the emirates list, by its name; a tap on the row picks it. */
@Composable
fun EmiratesRow(item: Emirate, onClick: () -> Unit) {
    Text(
        text = item.name,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}
