/*
 * Renders a monthly summary for a tracker: a card that hands a load state to SnapshotStateContent,
 * and a metrics row that shows a loaded snapshot as three labelled totals on the left and a
 * three-ring progress indicator on the right. WHOOP trackers show recovery, sleep and strain, and
 * every other CardType shows steps, sleep and calories. A total of 1,000 or more is shortened to
 * thousands through a plural resource; a smaller total uses the snapshot's preformatted string.
 * Header colors and ring colors follow the same primary, secondary and tertiary order, so each
 * total matches its arc.
 */
package app.snapshot

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import state.LoadState
import app.ui.theme.LocalExtendedColors
import app.ui.widgets.SurfaceContainer
import app.tabs.MetricRow

/** Month overview card showing the month's totals and progress for the selected tracker */
@Composable
fun MonthSnapshotCard(
    modifier: Modifier = Modifier,
    monthSnapshot: LoadState<MonthSnapshot>,
    trackerType: CardType = CardType.FITBIT,
    onClick: () -> Unit = {},
) {
    // The onClick lambda goes to the surrounding container, so the whole card is the tap target,
    // and the default empty lambda runs nothing on tap.
    SurfaceContainer(modifier = modifier, onClick = onClick) {
        // The card does not branch on the load state itself; it forwards the state and the tracker
        // type unchanged to SnapshotStateContent.
        SnapshotStateContent(state = monthSnapshot, type = trackerType)
    }
}

/**
 * Draws a snapshot that is already loaded, so it has no loading or failure handling; trackerType
 * defaults to FITBIT, and any value other than WHOOP takes the steps, sleep and calories branch.
 */
@Composable
fun MonthSnapshotMetrics(
    modifier: Modifier = Modifier,
    monthSnapshot: MonthSnapshot,
    trackerType: CardType = CardType.FITBIT,
) {
    // Extended theme colors are read from the composition, and their primary, secondary and
    // tertiary entries are reused for both the text totals and the ring arcs.
    val colors = LocalExtendedColors.current

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier) {
            // The title places the snapshot's month name into the month snapshot string resource.
            Text(
                text = stringResource(R.string.pura_month_snapshot, monthSnapshot.monthName),
                fontSize = 16.sp,
                style = MaterialTheme.typography.displaySmall,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // This branch picks which three totals appear, and it has to stay in step with the
            // ring branch below so that the totals and the arcs describe the same metrics.
            when (trackerType) {
                CardType.WHOOP -> {
                    // Values under 1,000 use the preformatted text. Larger values go to the
                    // thousand plural, where the truncated integer thousands pick the plural form
                    // and the float thousands are the format argument; for example, 2,450 gives
                    // quantity 2 and argument 2.45.
                    val totalRecoveryAsShortScale = when {
                        monthSnapshot.totalRecovery < 1_000f -> {
                            monthSnapshot.totalRecoveryFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            (monthSnapshot.totalRecovery / 1000f).toInt(),
                            monthSnapshot.totalRecovery / 1000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_recovery),
                        subtitle = totalRecoveryAsShortScale,
                        color = colors.primary,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Sleep is truncated to Int before the integer division, so 1,500.7 becomes
                    // 1,500 and then quantity 1, while the format argument keeps the fraction as
                    // 1.5007. For non-negative values this matches the float-then-truncate form
                    // used for recovery.
                    val totalSleepAsShortScale = when {
                        monthSnapshot.totalSleep < 1_000f -> {
                            monthSnapshot.totalSleepFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSleep.toInt() / 1_000,
                            monthSnapshot.totalSleep / 1_000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_hrs_sleep),
                        subtitle = totalSleepAsShortScale,
                        color = colors.secondary,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Strain uses the same threshold and quantity rule as recovery; for example,
                    // 999.9 stays under 1,000 and shows totalStrainFormatted unchanged.
                    val totalStrainAsShortScale = when {
                        monthSnapshot.totalStrain < 1_000f -> {
                            monthSnapshot.totalStrainFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            (monthSnapshot.totalStrain / 1000f).toInt(),
                            monthSnapshot.totalStrain / 1000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_strain),
                        subtitle = totalStrainAsShortScale,
                        color = colors.tertiary,
                    )
                }

                else -> {
                    // Steps are compared and divided as integers, so the plural quantity comes
                    // from plain integer division; for example, 12,345 steps gives quantity 12 and
                    // the float argument 12.345.
                    val totalStepsAsShortScale = when {
                        monthSnapshot.totalSteps < 1_000 -> {
                            monthSnapshot.totalStepsFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSteps / 1_000,
                            monthSnapshot.totalSteps / 1_000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_steps),
                        subtitle = totalStepsAsShortScale,
                        color = colors.primary,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // This is the same sleep formatting as in the WHOOP branch, so both tracker
                    // types show sleep totals identically.
                    val totalSleepAsShortScale = when {
                        monthSnapshot.totalSleep < 1_000f -> {
                            monthSnapshot.totalSleepFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalSleep.toInt() / 1_000,
                            monthSnapshot.totalSleep / 1_000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_hrs_sleep),
                        subtitle = totalSleepAsShortScale,
                        color = colors.secondary,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Calories follow the steps pattern: an integer comparison, integer thousands
                    // for the plural form and float thousands for the number shown.
                    val totalCaloriesAsShortScale = when {
                        monthSnapshot.totalCalories < 1_000 -> {
                            monthSnapshot.totalCaloriesFormatted
                        }

                        else -> pluralStringResource(
                            R.plurals.pura_thousand_format,
                            monthSnapshot.totalCalories / 1_000,
                            monthSnapshot.totalCalories / 1_000f
                        )
                    }
                    SectionHeader(
                        title = stringResource(R.string.pura_total_calories),
                        subtitle = totalCaloriesAsShortScale,
                        color = colors.tertiary,
                    )
                }
            }
        }
        // The weighted spacer takes all the row width left over, which pushes the 124 dp ring to
        // the trailing edge whatever the widths of the texts are.
        Spacer(modifier = Modifier.weight(1f))
        // The center label turns a fraction into a whole percent; for example, a totalProgress of
        // 0.756 gives 75.6 and the label 76%. progress1 to progress3 take color1 to color3, which
        // match the header colors in the column.
        when (trackerType) {
            CardType.WHOOP -> {
                // Show progress for Recovery, Sleep, and Strain
                MetricRow(
                    modifier = Modifier.width(124.dp),
                    progress1 = monthSnapshot.recoveryProgress,
                    progress2 = monthSnapshot.sleepProgress,
                    progress3 = monthSnapshot.strainProgress,
                    label = "%.0f%%".format(monthSnapshot.totalWhoopProgress * 100f),
                    strokeWidth = 8.dp,
                    color1 = colors.primary,
                    color2 = colors.secondary,
                    color3 = colors.tertiary,
                    textStyle = MaterialTheme.typography.displaySmall.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

            else -> {
                // Show progress for Steps, Sleep, and Calories
                MetricRow(
                    modifier = Modifier.width(124.dp),
                    progress1 = monthSnapshot.stepsProgress,
                    progress2 = monthSnapshot.sleepProgress,
                    progress3 = monthSnapshot.caloriesProgress,
                    label = "%.0f%%".format(monthSnapshot.totalProgress * 100f),
                    strokeWidth = 8.dp,
                    color1 = colors.primary,
                    color2 = colors.secondary,
                    color3 = colors.tertiary,
                    textStyle = MaterialTheme.typography.displaySmall.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}
