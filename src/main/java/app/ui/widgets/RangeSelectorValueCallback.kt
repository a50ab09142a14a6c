/*
 * When invoked, forwards the stored value to onValueChange, but only if the isActive state reads
 * true at that moment; otherwise it does nothing.
 */
package app.ui.widgets

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class RangeSelectorValueCallback(
    private val onValueChange: (Float) -> Unit,
    private val value: Float,
    private val isActive: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isActive.value) return
        onValueChange(value)
    }
}
