/*
 * Renders one appointment of a lazy list as a doctor card. The header shows the physician, the
 * date area shows HomeItemContent, and a click reports the appointment id.
 */
package app.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.DoctorCardLayout
import app.doctor.ui.DoctorSection
import app.model.Appointment2

@Composable
fun LazyItemScope.ItemListContent(
    index: Int,
    items: List<Appointment2>,
    widthSink: MutableIntState,
    onItemClick: (Long) -> Unit
) {
    // Throws if index is outside items.
    val item = items[index]
    val longValueCallback = LongValueCallback(onItemClick, item)
    val lambda = @Composable {
        HomeItemContent(item)
    }

    DoctorCardLayout(
        Modifier.width(
            (widthSink.intValue - 30).dp
        ),
        item.physician,
        false,
        longValueCallback,
        header = { DoctorSection(physician = item.physician) },
        date = lambda
    )
}
