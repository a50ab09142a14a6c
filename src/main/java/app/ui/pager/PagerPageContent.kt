package app.ui.pager

import app.model.Patient
import app.ui.card.IdCard
import app.ui.card.PatientCard
import layout.PagerScope
import pd.Composer

/**
 * Renders the card for the given page index inside the horizontal pager.
 */
internal class PagerPageContent(
    private val style: Patient?
) : Function4<PagerScope, Int, Composer?, Int, Unit> {
    
    override fun invoke(scope: PagerScope, page: Int, composer: Composer?, framework: Int) {
        // Only pages 0 and 1 draw a card; any other index renders nothing. A null style falls back
        // to a new default Patient on each call.
        when (page) {
            0 -> PatientCard(style ?: Patient(), null, 0.0f, 0L, composer, 8, 14)
            1 -> IdCard(style ?: Patient(), 0.0f, 0L, composer, 8, 6)
        }
    }
}
