/*
 * Defers the composition of one swipeable report row: the stored arguments are forwarded to
 * SwipeToDismissItem whenever the wrapper is invoked.
 */
package app.velmemex.ui

import androidx.compose.runtime.Composable
import quatelio.QuateLioHistory

// Composes the report item with the stored arguments.
internal class ReportItemWrapper(
    private val reportInfo: QuateLioHistory,
    private val onPairSelected: (String, String) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val enabled: Boolean,
    private val threshold: Float,
    private val onExpand:() -> Unit,
    private val onCollapse:() -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // These values are passed by position, so their order must match SwipeToDismissItem's
        // parameters.
        SwipeToDismissItem(
            reportInfo,
            onPairSelected,
            onTextChanged,
            enabled,
            threshold,
            onExpand,
            onCollapse
        )
    }
}
