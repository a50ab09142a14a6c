package app.velmemex.ui

import quatelio.h_2

internal class ClickTextAction(
    private val onClick: (String) -> Unit,
    private val reportInfo: h_2,
    ) :Function0<Unit> {
    /**
     * Reads reportInfo.b at click time; ReportPairAction sends this same field second.
     */
    override fun invoke() {
        val text: String = reportInfo.b

        onClick(text)
    }
}
