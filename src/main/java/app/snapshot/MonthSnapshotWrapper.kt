package app.snapshot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import state.LoadState

/**
 * Forwards to MonthSnapshotCard and reorders the arguments into its positional order: modifier,
 * snapshot, content, type. Swapping them here would bind the wrong parameters.
 */
@Composable
fun MonthSnapshotWrapper(type: CardType, snapshot: LoadState<MonthSnapshot>, modifier: Modifier, content: () -> Unit) = MonthSnapshotCard(modifier, snapshot, content, type)
