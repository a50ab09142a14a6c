package app.prescriptions.coroutines

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.PrescriptionMain
import app.prescription2.PrescriptionAction
import app.prescriptions.state.PrescriptionsState

/**
 * The loaded prescriptions, one card each (PrescriptionItemContent) with its actions going to
 * [onPrescriptionAction]. [onRetry] and [onRefresh] load the list again; the list itself offers no
 * control for them.
 */
@Composable
fun PrescriptionsContent(
    modifier: Modifier = Modifier,
    prescription: PrescriptionMain,
    filterState: PrescriptionsState,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onPrescriptionAction: (PrescriptionAction) -> Unit,
) {
    val itemContent = PrescriptionItemContent(prescription, filterState, onPrescriptionAction)
    LazyColumn(modifier.padding(horizontal = 16.dp)) {
        items(prescription.listOfPrescription.size) { index -> itemContent(this, index) }
    }
}
