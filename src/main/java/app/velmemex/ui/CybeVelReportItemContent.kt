/*
 * Composes one report row by passing r.n_2.a a 16 padding modifier, the shared blood icon and
 * three keyed slots built from the same reportInfo (header, status and clickable text), plus a
 * ReportPairAction. backgroundColor reaches only the status slot.
 */
package app.velmemex.ui

import androidx.compose.runtime.Composer
import quatelio.QuateLioHistory

internal class CybeVelReportItemContent(
    private val reportInfo: QuateLioHistory,
    private val backgroundColor: Long,
    private val onTextChanged: (String) -> Unit,
    private val onPairSelected: (String, String) -> Unit,
) :  Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // onTextChanged travels to ClickTextAction and onPairSelected to ReportPairAction;
            // both read reportInfo when invoked, not when composed.
            r.n_2.a(
                androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.Modifier, 16),
                CybeVelComposables.bloodIconContent,
                xd.b_2.b(composer, -1290938714, ReportHeaderContent(reportInfo = reportInfo)),
                xd.b_2.b(composer, 1668654853, ReportStatusContent(backgroundColor, reportInfo)),
                xd.b_2.b(composer, 333281124, ClickableReportText(onTextChanged, reportInfo)),
                null,
                8,
                ReportPairAction(onPairSelected, reportInfo),
                composer,
                1600950,
                32,
            )
        }
    }

}
