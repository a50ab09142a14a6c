/*
 * Initializer for rememberSaveable that starts each new state at an empty string.
 */
package app.manual

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
