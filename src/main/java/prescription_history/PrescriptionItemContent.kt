/*
 * Renders one row of the prescription history list: a clickable card for the item at index,
 * followed by a fixed gap.
 */
package prescription_history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.Prescription
import app.prescription2.PrescriptionCard
import androidx.compose.foundation.layout.Spacer

@Composable
fun LazyItemScope.PrescriptionItemContent(
    index: Int,
    items: List<Prescription>,
    onItemClick: (Prescription) -> Unit
) {

    // index must lie within items; the click hands back that same element.
    PrescriptionCard(prescription = items[index], isClickable = true, onClick = { onItemClick(items[index]) })

    Spacer(modifier = Modifier.height(24.dp))

}
