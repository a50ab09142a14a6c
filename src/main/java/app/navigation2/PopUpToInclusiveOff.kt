/*
 * popUpTo option that turns off saving popped entries' state and leaves inclusive at its default;
 * INSTANCE is shared.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusiveOff : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = false
    }

    companion object {
        val INSTANCE = PopUpToInclusiveOff()
    }
}
