/*
 * Chooses the snapshot body for a load state: a centered text built from the exception on failure,
 * a centered spinner while loading, and the month metrics once the data has loaded.
 */
package app.snapshot

import androidx.activity.l0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.StyledText
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import state.LoadState

@Composable
fun SnapshotBodyContent(
    snapshotState: LoadState<MonthSnapshot>,
    trackerType: CardType
) {
    when (snapshotState) {
        is LoadState.Failure -> {
            // The Box provides the scope in which its child aligns itself to the center through
            // the align modifier.
            Box {
                StyledText(
                    text = l0_2.n(snapshotState.exception),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        // Loading is matched by equality rather than by type check, and its Box centers the
        // spinner the same way as the failure text.
        LoadState.Loading -> {
            Box {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        is LoadState.Success -> {
            // Success is the only branch that reads data, and it passes that data on with the
            // tracker type at full width inside 12 dp of padding.
            SnapshotMetrics(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                monthSnapshot = snapshotState.data,
                trackerType = trackerType
            )
        }
    }
}
