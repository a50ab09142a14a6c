/*
 * Draws the captured physician's languages as a supporting line, converting the list to an
 * immutable one before passing it on; LazyItemContent uses it as the supporting slot of each
 * doctor card.
 */
package app.widgets.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.doctor.ui.LanguagesLine
import app.model.Physician
import kotlinx.collections.immutable.toImmutableList

class ItemSupportingLambda(val item: Physician): Function2<Composer, Int, Unit>{
    override fun invoke(
        c: Composer,
        changed: Int
    ) {
        // Shows only the captured item's languages, drawn through the composer handed in.
        val content: @Composable () -> Unit = { LanguagesLine(item.languages.toImmutableList()) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(c, 0)
    }
}
