package app.prescriptions.coroutines

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.PrescriptionMain
import app.prescription2.PrescriptionCard
import app.prescription2.PrescriptionAction
import app.prescriptions.state.PrescriptionsState
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Item content for a lazy list. It draws one card for listOfPrescription at the given index,
 * followed by a spacer.
 */
class PrescriptionItemContent(
    val prescriptionMain: PrescriptionMain,
    val filterState: PrescriptionsState,
    val onAction: kotlin.Function1<PrescriptionAction, kotlin.Unit>
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // index must be within listOfPrescription, or get throws. The item count has to match this
        // list's size. Every card offers the actions its status allows.
        PrescriptionCard(
            prescription = this.prescriptionMain.listOfPrescription.get(index),
            isEnabled = true,
            onAction = this.onAction,
        )
        // The 24dp gap follows every card, the final one included.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
