package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * The four-digit code field as the join-group code step calls it: [value] is the digits typed so
 * far, [onValueChange] gets the new ones; each cell is [cellSize] wide.
 */
@Composable
fun PinCodeField(
    modifier: Modifier = Modifier,
    cellSize: Dp,
    value: PersistentList<Int>,
    onValueChange: (PersistentList<Int>) -> Unit,
) {
    PinCodeField(modifier = modifier, cellSize = cellSize.value, code = value, onCodeChange = { onValueChange(it.toPersistentList()) })
}

/** The same field under the callback name the UAE Pass linking step gives it. */
@Composable
fun PinCodeField(
    modifier: Modifier = Modifier,
    cellSize: Dp,
    value: ImmutableList<Int>,
    onValueChanged: (PersistentList<Int>) -> Unit,
) {
    PinCodeField(modifier = modifier, cellSize = cellSize, value = value.toPersistentList(), onValueChange = onValueChanged)
}
