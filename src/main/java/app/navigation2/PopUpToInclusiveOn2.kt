package app.navigation2

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveOn2 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Removes the popUpTo target along with every entry above it.
        popUpTo.inclusive = true
    }

    /** The stateless singleton handed to popUpTo by NavigateToHomeRoute2 (was PopUpToInclusiveOn2.2). */
    companion object : (PopUpToBuilder) -> Unit {
        val INSTANCE = PopUpToInclusiveOn2()
        override fun invoke(popUpTo: PopUpToBuilder) = INSTANCE(popUpTo)
    }
}
