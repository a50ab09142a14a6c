/*
 * Shows a heading followed by a horizontal row of appointment cards. The column stacks the
 * heading, a 16 dp gap and the row, whose cards are also 16 dp apart. The row's cards come from
 * LazyRowItemsContent, which receives the screen state, callback state and selection handler.
 */
package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.state.HomeScreenState

class UpcomingAppointmentsItem(
    private val itemsHolder: HomeScreenState,
    private val callbackState: MutableIntState,
    private val onSelected: (Long) -> Unit,
) {
    @Composable
    fun Content() {
        Column {
            Text(
                text = stringResource(R.string.pura_upcoming_appointments),
                fontSize = 18.sp,
                style = MaterialTheme.typography.h3,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The cards come from the state's appointments list, and a null list renders an empty
            // row.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = LazyRowItemsContent(itemsHolder, callbackState, onSelected),
            )
        }
    }
}
