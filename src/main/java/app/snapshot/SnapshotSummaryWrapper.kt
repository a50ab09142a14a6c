/*
 * Forwards a loaded snapshot and its card type to MonthSnapshotMetrics, naming each argument.
 */
package app.snapshot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.MonthSnapshot
import app.health2.CardType

@Composable
fun SnapshotSummaryWrapper(modifier: Modifier, summary: MonthSnapshot, type: CardType) = MonthSnapshotMetrics(modifier = modifier, monthSnapshot = summary, trackerType = type)
