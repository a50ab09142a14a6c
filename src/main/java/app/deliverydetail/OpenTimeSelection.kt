/*
 * Switches the checkout state into time selection and then opens the bottom sheet. The date list
 * comes from the stored warehouse dates, each formatted with formatIsoDate, in their existing
 * order; nothing is sorted here.
 */
package app.deliverydetail

import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.compose.material.ModalBottomSheetState
import app.util3.CommonHelpers.Companion.formatIsoDate
import selection.ChooseType
import app.persistent.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OpenTimeSelection(
    val viewModel: DeliveryDetailViewModel,
    val scope: CoroutineScope,
    val navigator: ModalBottomSheetState,
) {
    operator fun invoke() {
        viewModel.checkoutState.update {
            it.copy(
                chooseType = ChooseType.CHOOSE_TIME,
                sortedDateList = it.wareHouseDatesResponse.dates.map {it.formatIsoDate()}.toPersistentList()
            )
        }

        // The state update above finishes before this coroutine starts, so chooseType and the list
        // are already set when the sheet opens.
        scope.launch { DeliveryDetailEffect(navigator).run() }
    }
}
