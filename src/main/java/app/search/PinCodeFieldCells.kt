package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * The four-digit code field as the join-group code step calls it: [value] is the digits typed so
 * far, [onValueChange] gets the new ones. The cells size themselves, so [cellSize] is not used.
 */
@Composable
fun PinCodeField(
    modifier: Modifier = Modifier,
    cellSize: Dp,
    value: PersistentList<Int>,
    onValueChange: (PersistentList<Int>) -> Unit,
) {
    PinCodeField(modifier = modifier, code = value, onCodeChange = { onValueChange(it.toPersistentList()) })
}
