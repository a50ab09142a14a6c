/*
 * A popUpTo option block that also removes the target entry.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveCopy : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
