package app.velmemex.ui

import androidx.compose.runtime.Composer
import quatelio.h_2
import id.p3_2
import androidx.compose.runtime.currentComposer

internal class ClickableReportText(
    private val onTextChanged: (String) -> Unit,
    private val reportInfo: h_2,
):Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new ClickTextAction is created on each composition, while the icon is the single
            // shared downloadIconContent instance.
            p3_2.a(
                ClickTextAction(onTextChanged, reportInfo), null, false, null,
                { CybeVelComposables.downloadIconContent.invoke(currentComposer, 0) }, composer, 24576, 14,
            )
        }
    }
}
