package app.prescriptions.coroutines

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.PrescriptionMain
import app.prescription2.PrescriptionCard
import app.prescription2.PrescriptionAction
import app.prescriptions.state.PrescriptionsState
import kotlin.jvm.functions.Function4
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Item content for a lazy list. It draws one card for listOfPrescription at the given index,
 * followed by a spacer.
 */
class PrescriptionItemContent(
    val prescriptionMain: PrescriptionMain,
    val filterState: PrescriptionsState,
    val onAction: kotlin.jvm.functions.Function1<PrescriptionAction, kotlin.Unit>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // index must be within listOfPrescription, or get throws. The item count has to match this
        // list's size. isLast is always false, so every card is drawn as a non-last card.
        PrescriptionCard(
            modifier = null,
            prescription = this.prescriptionMain.listOfPrescription.get(index),
            isLast = false,
            currentFilter = this.filterState.currentFilter,
            onAction = this.onAction,
            composer = composer,
            changed = 0x40,
            defaults = 0x25
        )
        // The 24dp gap follows every card, the final one included.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
