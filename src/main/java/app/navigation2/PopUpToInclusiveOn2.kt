package app.navigation2

import androidx.navigation.PopUpToBuilder

private class PopUpToInclusiveOn2 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Removes the popUpTo target along with every entry above it.
        popUpTo.inclusive = true
    }

    private companion object {
        val INSTANCE = PopUpToInclusiveOn2()
    }
}
