package app.velmemex.ui

import quatelio.h_2

internal class ReportPairAction(
        private val onPairSelected: (String, String) -> Unit,
        private val reportInfo: h_2,
) : Function0<Unit> {
    override fun invoke() {
        // Argument order matters: a comes first, then b, which ClickTextAction sends on its own.
        onPairSelected(reportInfo.a, reportInfo.b)
    }
}
