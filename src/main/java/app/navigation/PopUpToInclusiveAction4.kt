/*
 * Option block that makes popUpTo remove its target destination too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveAction4 : (PopUpToBuilder) -> Unit {
    override operator fun invoke(builder: PopUpToBuilder) {
        // Without this flag, the target destination would stay on the stack.
        builder.inclusive = true
    }
}
