/*
 * Builds a monthly summary card. MonthSnapshotCard wraps a clickable surface around
 * SnapshotMetrics, which prints a month title and then three labelled totals chosen by tracker
 * type. WHOOP shows recovery, sleep and strain, and every other CardType shows steps, sleep and
 * calories. A total below 1000 uses the text already held by the snapshot. A total of 1000 or more
 * goes through one plural resource, with whole thousands as the plural quantity and fractional
 * thousands as the format argument.
 */
package app.snapshot

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.LoadState
import app.ui.theme.LocalIndicatorColors
import app.util3.sp
import app.health2.CardType
import androidx.compose.ui.res.stringResource as formattedStringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import id.AppTypographyLocal
import id.Text
import app.ui.widgets.SurfaceContainer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import app.domain.stats.MonthSnapshot

/**
 * A clickable card showing the monthly snapshot for the given tracker type.
 *
 * @param modifier Applied to the outer SurfaceContainer.
 * @param monthSnapshot Monthly data shown in the card.
 * @param trackerType The tracker whose metrics are shown.
 * @param onClick Click handler for the card; no-op by default.
 */
@Composable
fun MonthSnapshotCard(
    modifier: Modifier = Modifier,
    monthSnapshot: LoadState<MonthSnapshot>,
    trackerType: CardType = CardType.FITBIT,
    onClick: () -> Unit = { }
) {
    // The whole card is the click target. The metrics column gets monthSnapshot.data directly,
    // with no branch on the load state.
    SurfaceContainer(
        modifier = modifier,
        onClick = onClick,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
            ) {
                // Monthly metric rows
                SnapshotMetrics(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                    monthSnapshot = monthSnapshot.data,
                    trackerType = trackerType,
                )
            }
        }
    )
}

/**
 * Renders the month title followed by three metric rows:
 * - Recovery trackers: total recovery, total hours sleep, total strain
 * - Other trackers: total steps, total hours sleep, total calories
 *
 * Values of 1000 or more are shown in the compact thousands format.
 *
 * @param modifier Applied to the container Column.
 * @param monthSnapshot Source metrics to display.
 * @param trackerType Selects which set of metrics is shown.
 */
@Composable
fun SnapshotMetrics(
    modifier: Modifier = Modifier,
    monthSnapshot: MonthSnapshot,
    trackerType: CardType
) {
    Column(modifier = modifier) {
        // The title inserts the snapshot's month name into a formatted string resource.
        Text(
            text = formattedStringResource(R.string.pura_month_snapshot, monthSnapshot.monthName),
            fontSize = 16.sp,
            style = AppTypographyLocal.current.TextTitle
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Only WHOOP gets the recovery and strain set. Any other CardType, including the default
        // FITBIT, falls to the steps and calories set. In both sets the rows take the success,
        // failure and average indicator colours in that order.
        when (trackerType) {
            CardType.WHOOP -> {
                // Total Recovery Minutes
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_recovery),
                    enduranceText = if (monthSnapshot.totalRecoveryMinutes < 1000) {
                        // Below 1000, the snapshot's own text is shown unchanged, so formatting
                        // for small totals is decided by MonthSnapshot, not here.
                        monthSnapshot.totalRecoveryMinutesText
                    } else {
                        // The quantity divides first and then truncates. For 2750 minutes, the
                        // quantity 2 picks the plural form and 2.75 is the number passed for
                        // display.
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            (monthSnapshot.totalRecoveryMinutes / 1000).toInt(),
                            (monthSnapshot.totalRecoveryMinutes / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.successIndicator
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Total Hours Sleep
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_hrs_sleep),
                    enduranceText = if (monthSnapshot.totalSleepHours < 1000) {
                        monthSnapshot.totalSleepHoursText
                    } else {
                        // The hours are converted to Int before the integer division. For 3400
                        // hours, the quantity is 3 and the float division supplies 3.4 as the
                        // argument.
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSleepHours.toInt() / 1000,
                            (monthSnapshot.totalSleepHours / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.failureIndicator
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Total Strain Minutes
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_strain),
                    enduranceText = if (monthSnapshot.totalStrainMinutes < 1000) {
                        monthSnapshot.totalStrainMinutesText
                    } else {
                        // Strain follows the same divide-then-truncate rule as recovery. Exactly
                        // 1000 already takes this branch, giving quantity 1 and argument 1.0.
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            (monthSnapshot.totalStrainMinutes / 1000).toInt(),
                            (monthSnapshot.totalStrainMinutes / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.averageIndicator
                )
            }
            else -> {
                // Total Steps
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_steps),
                    enduranceText = if (monthSnapshot.totalSteps < 1000) {
                        monthSnapshot.totalStepsText
                    } else {
                        // totalSteps / 1000 is integer division here, so 12500 steps give quantity
                        // 12. Dividing by 1000f keeps 12.5 as the displayed number.
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSteps / 1000,
                            (monthSnapshot.totalSteps / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.successIndicator
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Total Hours Sleep
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_hrs_sleep),
                    enduranceText = if (monthSnapshot.totalSleepHours < 1000) {
                        // This sleep row is identical to the one in the WHOOP branch, so both
                        // tracker sets show the same sleep total, threshold and colour.
                        monthSnapshot.totalSleepHoursText
                    } else {
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSleepHours.toInt() / 1000,
                            (monthSnapshot.totalSleepHours / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.failureIndicator
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Total Calories
                SectionHeader(
                    boxText = stringResource(R.string.pura_total_calories),
                    enduranceText = if (monthSnapshot.totalCalories < 1000) {
                        monthSnapshot.totalCaloriesText
                    } else {
                        // Calories use the same integer division as steps. 999 stays on the
                        // preformatted text, while 1000 switches to the plural resource with
                        // quantity 1 and argument 1.0.
                        pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalCalories / 1000,
                            (monthSnapshot.totalCalories / 1000f)
                        )
                    },
                    passion = LocalIndicatorColors.current.averageIndicator
                )
            }
        }
    }
}
