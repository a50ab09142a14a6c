/*
 * Draws a 28dp-high row of equal-width labelled tabs and highlights the selected one with an
 * animated primary border and tint. The selection is kept locally, survives recreation and changes
 * only on a click, which also passes that tab's value to onSelectTab. The initial selection never
 * fires the callback.
 */
package app.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTextColors
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun <T> TabRow(
    modifier: Modifier = Modifier,
    tabs: PersistentList<Pair<String, T>> = persistentListOf(),
    onSelectTab: (T) -> Unit
) {
    // Holding the label rather than the value keeps the saved state a String whatever T is. Tabs
    // sharing a label highlight together, and an empty list leaves this null with nothing
    // highlighted.
    var selected by rememberSaveable {
        mutableStateOf(tabs.firstOrNull()?.first)
    }
    Row(modifier = modifier.height(28.dp)) {
        tabs.forEach { (text, value) ->
            val borderColor by animateColorAsState(
                if (selected == text) MaterialTheme.colors.primary else Color.Transparent,
                label = "text tab color"
            )
            // Alpha is 0.2 when selected and 0 otherwise, so unselected tabs show no fill while
            // the tint fades between them.
            val backgroundColor by animateColorAsState(
                MaterialTheme.colors.primary.copy(alpha = if (selected == text) 0.2f else 0f),
                label = "tab background color"
            )
            // weight(1f) splits the row evenly, so three tabs each take a third of its width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable {
                        // Clicking the already selected tab still calls onSelectTab again.
                        selected = text
                        onSelectTab(value)
                    }
                    .border(
                        BorderStroke(if (selected == text) 1.dp else 0.dp, borderColor),
                        MaterialTheme.shapes.medium
                    )
                    .background(backgroundColor, MaterialTheme.shapes.medium),
            ) {
                Text(
                    text,
                    Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = LocalTextColors.current.text)
                )
            }
        }
    }
}
