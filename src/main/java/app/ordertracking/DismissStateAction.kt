/*
 * Sets the held Boolean state to false each time it is invoked.
 */
package app.ordertracking

import androidx.compose.runtime.MutableState

internal class DismissStateAction(private val visible:MutableState<Boolean>):Function0<Unit>
{
    override fun invoke() {
        visible.value = false
    }
}
