/*
 * popUpTo option that keeps the target entry on the stack; INSTANCE is a shared stateless copy.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

internal class PopUpToExclusiveOff : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }

    companion object {
        val INSTANCE = PopUpToExclusiveOff()
    }
}
