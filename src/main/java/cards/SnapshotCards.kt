package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import app.snapshot.MonthSnapshotCard
import state.LoadState

// The monthly overview widget in its three sizes, as the home's grid calls them: the month
// snapshot card for the connected device.

/** The small monthly overview. */
@Composable
fun sectionCard(modifier: Modifier = Modifier, deviceConnected: CardType, loadState: LoadState<MonthSnapshot>, onClick: () -> Unit = {}) =
    MonthSnapshotCard(modifier = modifier, monthSnapshot = loadState, trackerType = deviceConnected, onClick = onClick)

/** The large monthly overview. */
@Composable
fun panelCard(modifier: Modifier = Modifier, deviceConnected: CardType, loadState: LoadState<MonthSnapshot>, onClick: () -> Unit = {}) =
    MonthSnapshotCard(modifier = modifier, monthSnapshot = loadState, trackerType = deviceConnected, onClick = onClick)

/** The medium monthly overview. */
@Composable
fun sectionMetrics(modifier: Modifier = Modifier, deviceConnected: CardType, loadState: LoadState<MonthSnapshot>, onClick: () -> Unit = {}) =
    MonthSnapshotCard(modifier = modifier, monthSnapshot = loadState, trackerType = deviceConnected, onClick = onClick)
