package app.navigation2

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveOn : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // The popUpTo target is popped along with the entries above it.
        popUpTo.inclusive = true
    }

    /** The stateless singleton handed to popUpTo by NavigateToSettingsRoute (was PopUpToInclusiveOn.2). */
    companion object : (PopUpToBuilder) -> Unit {
        val INSTANCE = PopUpToInclusiveOn()
        override fun invoke(popUpTo: PopUpToBuilder) = INSTANCE(popUpTo)
    }
}
