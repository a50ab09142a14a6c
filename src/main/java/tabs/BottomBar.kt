/*
 * Draws the tabs side by side, each taking an equal share of the width by weight, with the
 * selected tab on the card background and the rest on the highlight background. The selection is
 * kept as a saveable index rather than a value, so it survives recreation, and if the list
 * changes, the same position stays selected whatever tab now sits there.
 */
package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A row of equal text tabs, the first selected at start; a tap selects a tab and reports its value
 * (the value of the tab already selected too, callers skip it themselves).
 */
@Composable
fun <T> BottomBar(
    modifier: Modifier = Modifier,
    listOfTabs: ImmutableList<Pair<String, T>>,
    onTabSelected: (T) -> Unit,
) {
    // Starts at 0 whatever the list holds; with an empty list no tab is drawn and the index points
    // at nothing.
    val selected = rememberSaveable { mutableIntStateOf(0) }
    Row(modifier = modifier.fillMaxWidth().padding(4.dp)) {
        listOfTabs.forEachIndexed { index, (label, value) ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        if (index == selected.intValue) AppTheme.colors.cardBackground else AppTheme.colors.highlightBackground,
                        MaterialTheme.shapes.medium,
                    )
                    .clickable {
                        // Setting the index recomposes the row and moves the highlight to the
                        // tapped tab before the caller hears of it.
                        selected.intValue = index
                        onTabSelected(value)
                    }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = label, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
