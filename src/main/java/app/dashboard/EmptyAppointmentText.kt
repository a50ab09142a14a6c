/*
 * Empty-state row for AppointmentListContent, showing the R.string.vcp_no_appointement_scheduled
 * text in a box 100 dp tall.
 */
package app.dashboard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import hs.StringResources

@Composable
internal fun LazyItemScope.EmptyAppointmentText(layoutInfo: MutableIntState) {
    // Width comes from layoutInfo.intValue read as dp, so a new stored width triggers
    // recomposition.
    EmptyDataMessage(
        modifier =
            Modifier
                .width(layoutInfo.intValue.dp)
                .height(100.dp),
        message = StringResources.stringOf(R.string.vcp_no_appointement_scheduled),
    )
}
