/*
 * Supplies a fresh MutableState flag that starts as false, used by rememberSaveable.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BelmeTraStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
