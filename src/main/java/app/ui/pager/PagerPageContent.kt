package app.ui.pager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.model.Patient
import app.ui.card.IdCard
import app.ui.card.PatientCard
import androidx.compose.runtime.Composable

/**
 * Renders the card for the given page index inside the horizontal pager.
 */
internal class PagerPageContent(
    private val style: Patient?
) : Function4<PagerScope, Int, Composer?, Int, Unit> {
    
    override fun invoke(scope: PagerScope, page: Int, composer: Composer?, framework: Int) {
        // Only pages 0 and 1 draw a card; any other index renders nothing. A null style falls back
        // to a new default Patient on each call.
        // The cards are called in source form inside a composable lambda run with this composer.
        val card: @Composable () -> Unit = {
            when (page) {
                0 -> PatientCard(style ?: Patient())
                1 -> IdCard(style ?: Patient())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer?, Int) -> Unit).invoke(composer, 0)
    }
}
