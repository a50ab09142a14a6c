/*
 * Supplies the clickable text slot of a report row as a composable lambda. Unless the group can be
 * skipped, it calls p3_2.a with two things: a ClickTextAction that, when invoked, passes
 * reportInfo.document to onTextChanged, and a content lambda that draws
 * CybeVelComposables.downloadIconContent.
 */
package app.velmemex.ui

import androidx.compose.runtime.Composer
import id.p3_2
import androidx.compose.runtime.currentComposer
import quatelio.QuateLioHistory

internal class ClickableReportText(
    private val onTextChanged: (String) -> Unit,
    private val reportInfo: QuateLioHistory,
):Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            p3_2.a(
                ClickTextAction(onTextChanged, reportInfo), null, false, null,
                { CybeVelComposables.downloadIconContent.invoke(currentComposer, 0) }, composer, 24576, 14,
            )
        }
    }
}
