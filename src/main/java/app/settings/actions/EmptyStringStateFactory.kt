/*
 * Initializer for rememberSaveable that gives a new mutable string state starting empty.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
