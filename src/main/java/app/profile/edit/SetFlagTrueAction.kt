/*
 * Callback that only ever sets the shared flag to true.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = true }
}
