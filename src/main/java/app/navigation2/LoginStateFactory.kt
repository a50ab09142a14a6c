/*
 * Supplies a fresh MutableState flag that starts as false, for the login dialog.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoginStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
