package app.navigation2

import androidx.navigation.PopUpToBuilder

private class PopUpToInclusiveOn : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // The popUpTo target is popped along with the entries above it.
        popUpTo.inclusive = true
    }

    private companion object {
        val INSTANCE = PopUpToInclusiveOn()
    }
}
