package app.prescription.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.prescription.PrescriptionDetailScreenState

/**
 * Renders only the prescription header, once a prescription is loaded. The lazy item scope is not
 * used.
 */
class MedicationListItemComposable(
    private val uiState: PrescriptionDetailScreenState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {

        // header for prescription detail
        uiState.prescription?.let { PrescriptionHeader(prescription = it) }
    }
}
