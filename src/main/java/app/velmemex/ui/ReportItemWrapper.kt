package app.velmemex.ui

import quatelio.h_2
import pd.Composer

// Re-invokes the report item composable with the stored arguments and updated change flags.
internal class ReportItemWrapper(
    private val reportInfo: h_2,
    private val onPairSelected: (String, String) -> Unit,
    private val onTextChanged: (String) -> Unit,
    private val enabled: Boolean,
    private val threshold: Float,
    private val onExpand:() -> Unit,
    private val onCollapse:() -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is ignored. The flags come from the stored changed value with its lowest bit forced on;
     * for example, changed = 6 passes 6 or 1 = 7 to a4.a_2.I.
     */
    override fun invoke(composer: Composer, p1: Int) {
        QuateLioHistoryContent(
            reportInfo,
            onPairSelected,
            onTextChanged,
            enabled,
            threshold,
            onExpand,
            onCollapse,
            composer,
            a4.a_2.I(changed or 1)
        )
    }
}
