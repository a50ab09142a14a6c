package app.velmemex.ui

import quatelio.QuateLioHistory

internal class ReportPairAction(
        private val onPairSelected: (String, String) -> Unit,
        private val reportInfo: QuateLioHistory,
) : Function0<Unit> {
    override fun invoke() {
        // Argument order matters: id comes first, then document, which ClickTextAction sends on its own.
        onPairSelected(reportInfo.id, reportInfo.document)
    }
}
