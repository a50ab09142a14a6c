/*
 * Lazy-list item that shows the prescription action buttons below the medication rows. It passes
 * the screen's flags through unchanged, always enables the select button and does not use the item
 * scope.
 */
package app.prescription.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.prescription2.PrescriptionAction
import app.prescription2.PrescriptionActions
import app.prescription.PrescriptionDetailScreenState

class MedicationFilterItemComposable(
    private val selectedTabIndex: Int,
    private val uiState: PrescriptionDetailScreenState,
    private val dispatchAction: (PrescriptionAction) -> Unit,
    private val isAllRemoved: Boolean,
    private val isReinsurance: Boolean,
    private val isZennomexAccessible: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(context: LazyItemScope) {
        // On tab index 2 this item emits nothing. MedicationTabClickAction ignores row clicks on
        // the same index, so both checks must change together.
        if (selectedTabIndex != 2 ) {
            PrescriptionActions(
                prescription = uiState.prescription,
                dispatchAction = dispatchAction,
                isAllRemoved = isAllRemoved,
                isReinsurance = isReinsurance,
                isSelectButtonEnabled = true,
                isZennomexAccessible = isZennomexAccessible
            )
        }
    }
}
