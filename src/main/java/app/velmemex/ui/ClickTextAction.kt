package app.velmemex.ui

import quatelio.QuateLioHistory

internal class ClickTextAction(
    private val onClick: (String) -> Unit,
    private val reportInfo: QuateLioHistory,
    ) :Function0<Unit> {
    /**
     * Reads reportInfo.document at click time; ReportPairAction sends this same field second.
     */
    override fun invoke() {
        val text: String = reportInfo.document

        onClick(text)
    }
}
