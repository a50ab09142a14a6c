package app.snapshot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import state.LoadState

/**
 * Forwards to MonthSnapshotCard, the click and the type by parameter name, so the card's parameter
 * order does not affect this call.
 */
@Composable
fun MonthSnapshotWrapper(type: CardType, snapshot: LoadState<MonthSnapshot>, modifier: Modifier, content: () -> Unit) = MonthSnapshotCard(modifier, snapshot, onClick = content, trackerType = type)
