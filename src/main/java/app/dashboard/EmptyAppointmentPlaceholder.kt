/*
 * Shows the R.string.vcp_no_appointement_scheduled text in a box 100 dp tall and
 * layoutInfo.intValue dp wide; its output matches EmptyAppointmentText.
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
private fun LazyItemScope.EmptyAppointmentPlaceholder(layoutInfo: MutableIntState) {
    // Reading intValue during composition makes the message recompose whenever the stored width
    // changes.
    EmptyDataMessage(
        modifier =
            Modifier
                .width(layoutInfo.intValue.dp)
                .height(100.dp),
        message = StringResources.stringOf(R.string.vcp_no_appointement_scheduled),
    )
}
