package app.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location.picker.ReasonList
import app.persistent.PersistentList
import kotlinx.collections.immutable.toImmutableList

/**
 * A list of [options] to pick one of, with radio buttons (the reason list of the reason sheets);
 * a pick hands its index and text to [onSelected] while [enabled].
 */
@Composable
fun SelectableOptions(
    modifier: Modifier = Modifier,
    options: PersistentList<String>,
    selectedIndex: Int,
    enabled: Boolean,
    onSelected: (Int, String) -> Unit,
) = ReasonList(
    modifier = modifier,
    items = options.toImmutableList(),
    selectedIndex = selectedIndex,
    isSelectable = enabled,
    onSelect = onSelected,
)
