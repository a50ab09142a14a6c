/*
 * Initializer for rememberSaveable that gives a new mutable boolean state starting false.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseBooleanStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
