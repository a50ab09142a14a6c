/*
 * Sets saveState on a popUpTo builder so popped entries' state is saved.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

internal object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
