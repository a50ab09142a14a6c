/*
 * Draws a monthly health-tracker summary in two layers. MonthSnapshotContent puts a load state
 * inside a clickable SurfaceContainer and hands the state and card type to monthSnapshotBody.
 * MonthSnapshotPanel takes an already-loaded MonthSnapshot and draws a title with the month name,
 * then a row of three totals, then a horizontal pager whose pages each show min, max and average
 * for one metric. CardType.WHOOP selects recovery, sleep and strain, and every other type selects
 * steps, sleep and calories. Totals below 1000 use the snapshot's preformatted strings, while
 * larger totals go through a plural thousands resource.
 */
package app.snapshot

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.domain.stats.MonthSnapshot
import app.health2.CardType
import app.ui.theme.LocalExtendedColors
import app.ui.widgets.SurfaceContainer
import id.AppText
import id.AppTypographyLocal
import pager.HorizontalPager
import pagerstate.rememberPagerState
import state.LoadState
import ui.font.FontWeight

/**
 * Takes the snapshot still wrapped in a LoadState, so the card can be shown before data arrives.
 * The type defaults to CardType.FITBIT and the click action defaults to NoOpAction.
 */
@Composable
fun MonthSnapshotContent(
  modifier: Modifier = Modifier,
  monthSnapshot: LoadState<MonthSnapshot>,
  content: () -> Unit = NoOpAction,
  type: CardType = CardType.FITBIT
) {

  // The `content` parameter is passed as onClick, so it is the card's click handler rather than
  // its body. The body is built inside the surface from the load state and type.
  SurfaceContainer(modifier, onClick = content, content = {
    monthSnapshotBody(monthSnapshot, type)
  })
}

/**
 * Unlike MonthSnapshotContent, this needs a loaded MonthSnapshot and an explicit type, and it has
 * no click handling of its own.
 */
@Composable
fun MonthSnapshotPanel(
  modifier: Modifier = Modifier, monthSnapshot: MonthSnapshot, type: CardType
) {
  // The page-count lambda returns 2, so the pager offers pages 0 and 1. The when blocks below
  // decide which metric each index shows.
  val pagerState = rememberPagerState(pageCount = { 2 })

  Column(
    modifier = modifier
  ) {
    // The month name is inserted as the format argument of the pura_month_snapshot string.
    AppText(
      text = stringResource(R.string.pura_month_snapshot, monthSnapshot.monthName),
      fontSize = 16.sp,
      style = AppTypographyLocal.current.mobileBody,
    )

    Spacer(Modifier.height(12.dp))

    // Each SectionHeader below takes weight(1f), so the three totals split the row's width equally
    // whatever the length of their text.
    Row(
      modifier = Modifier, horizontalArrangement = Arrangement.SpaceBetween
    ) {
      // Only WHOOP gets the recovery and strain headers; any other CardType, FITBIT included,
      // falls to the steps and calories layout. Colors match by position in both layouts: the
      // first column uses recoveryColor, the second sleepColor and the third strainColor.
      when (type) {
        CardType.WHOOP -> {
          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_recovery_snapshot),
            headerValue = if (monthSnapshot.totalRecovery < 1000) monthSnapshot.totalRecoveryFormatted else {
              // At 1000 or more, the plural quantity is the total divided by 1000 and truncated to
              // Int, and the same quotient is the format argument. For example, totalRecovery 2500
              // gives quantity 2 for choosing the plural form and 2500 / 1000 as the value shown.
              // A total of exactly 1000 already takes this branch, with quantity 1.
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalRecovery / 1000).toInt(),
                monthSnapshot.totalRecovery / 1000
              )
            },
            color = LocalExtendedColors.current.recoveryColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard),
          )

          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_hrs_sleep_snapshot),
            headerValue = if (monthSnapshot.totalSleep < 1000) monthSnapshot.totalSleepFormatted else {
              // Sleep is converted to Int before dividing, so the quantity comes from integer
              // division: totalSleep 2500 gives 2500 / 1000 = 2. The format argument divides the
              // unconverted total.
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalSleep.toInt() / 1000),
                monthSnapshot.totalSleep / 1000
              )
            },
            color = LocalExtendedColors.current.sleepColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard),
          )

          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_strain_snapshot),
            headerValue = if (monthSnapshot.totalStrain < 1000) monthSnapshot.totalStrainFormatted else {
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalStrain / 1000).toInt(),
                monthSnapshot.totalStrain / 1000
              )
            },
            color = LocalExtendedColors.current.strainColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard),
          )


        }


        else -> {
          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_steps_snapshot),
            headerValue = if (monthSnapshot.totalSteps < 1000) monthSnapshot.totalStepsFormatted else {
              // Steps are divided by 1000 for the quantity but by 1000f for the format argument,
              // so the shown value keeps its fraction. For example, totalSteps 12345 gives
              // quantity 12 and format argument 12.345f.
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalSteps / 1000),
                monthSnapshot.totalSteps / 1000f
              )
            },
            color = LocalExtendedColors.current.recoveryColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard)
          )
          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_hrs_sleep_snapshot),
            headerValue = if (monthSnapshot.totalSleep < 1000) monthSnapshot.totalSleepFormatted else {
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalSleep.toInt() / 1000),
                monthSnapshot.totalSleep / 1000
              )
            },
            color = LocalExtendedColors.current.sleepColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard)
          )
          SectionHeader(
            modifier = Modifier.weight(1f),
            headerTitle = stringResource(R.string.pura_total_calories_snapshot),
            headerValue = if (monthSnapshot.totalCalories < 1000) monthSnapshot.totalCaloriesFormatted else {
              // Calories follow the same split as steps: totalCalories 1800 gives quantity 1 and
              // format argument 1.8f.
              pluralStringResource(
                R.plurals.pura_thousand_format, (monthSnapshot.totalCalories / 1000),
                monthSnapshot.totalCalories / 1000f
              )
            },
            color = LocalExtendedColors.current.strainColor,
            textStyle = AppTypographyLocal.current.mobileBody.copy(fontSize = 20.sp, fontWeight = FontWeight.Standard)
          )
        }
      }
    }

    Spacer(Modifier.height(12.dp))

    // The pager uses pagerState from above, so its page count of 2 bounds the indices passed as
    // `it` to the when blocks.
    HorizontalPager(
      modifier = Modifier,
      state = pagerState
    ) {
      when (type) {
        CardType.WHOOP -> {
          // `it` is the current page index: index 0 shows recovery and index 1 shows sleep.
          when (it) {
            0 -> {
              // total recovery with min, max and average
              Row(Modifier.fillMaxWidth()) {
                // The min, max and average boxes each take weight(1f) of a full-width row. Values
                // under 1000 use the preformatted field. Values of 1000 or more show the raw
                // number's toString instead, without the thousands plural used for the headers.
                // The same pattern repeats on every page.
                ValueBox(
                  stringResource(R.string.pura_min),
                  if (monthSnapshot.minRecovery < 1000) monthSnapshot.minRecoveryFormatted else {
                    monthSnapshot.minRecovery.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_max),
                  if (monthSnapshot.maxRecovery < 1000) monthSnapshot.maxRecoveryFormatted else {
                    monthSnapshot.maxRecovery.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_avg),
                  if (monthSnapshot.averageRecovery < 1000) monthSnapshot.averageRecoveryFormatted else {
                    monthSnapshot.averageRecovery.toString()
                  },
                  Modifier.weight(1f)
                )
              }
            }

            1 -> {
              // total sleep with min, max and average
              Row(Modifier.fillMaxWidth()) {
                ValueBox(
                  stringResource(R.string.pura_min),
                  if (monthSnapshot.minSleep < 1000) monthSnapshot.minSleepFormatted else {
                    monthSnapshot.minSleep.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_max),
                  if (monthSnapshot.maxSleep < 1000) monthSnapshot.maxSleepFormatted else {
                    monthSnapshot.maxSleep.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_avg),
                  if (monthSnapshot.averageSleep < 1000) monthSnapshot.averageSleepFormatted else {
                    monthSnapshot.averageSleep.toString()
                  },
                  Modifier.weight(1f)
                )
              }
            }
          }
        }

        else -> {
          // For non-WHOOP types, index 0 shows steps and index 1 shows calories.
          when (it) {
            0 -> {
              // total steps with min, max and average
              Row(Modifier.fillMaxWidth()) {
                ValueBox(
                  stringResource(R.string.pura_min),
                  if (monthSnapshot.minSteps < 1000) monthSnapshot.minStepsFormatted else {
                    monthSnapshot.minSteps.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_max),
                  if (monthSnapshot.maxSteps < 1000) monthSnapshot.maxStepsFormatted else {
                    monthSnapshot.maxSteps.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_avg),
                  if (monthSnapshot.averageSteps < 1000) monthSnapshot.averageStepsFormatted else {
                    monthSnapshot.averageSteps.toString()
                  },
                  Modifier.weight(1f)
                )
              }
            }

            1 -> {
              // total calories with min, max and average
              Row(Modifier.fillMaxWidth()) {
                ValueBox(
                  stringResource(R.string.pura_min),
                  if (monthSnapshot.minCalories < 1000) monthSnapshot.minCaloriesFormatted else {
                    monthSnapshot.minCalories.toString()
                  },
                  Modifier.weight(1f)
                )

                ValueBox(
                  stringResource(R.string.pura_max),
                  if (monthSnapshot.maxCalories < 1000) monthSnapshot.maxCaloriesFormatted else {
                    monthSnapshot.maxCalories.toString()
                  },
                  Modifier.weight(1f)
                )

                ValueBox(
                  stringResource(R.string.pura_avg),
                  if (monthSnapshot.averageCalories < 1000) monthSnapshot.averageCaloriesFormatted else {
                    monthSnapshot.averageCalories.toString()
                  },
                  Modifier.weight(1f)
                )
              }
            }

            // Shows sleep figures in the same min, max and average layout as the other pages.
            2 -> {
              // total sleep with min, max and average
              Row(Modifier.fillMaxWidth()) {
                ValueBox(
                  stringResource(R.string.pura_min),
                  if (monthSnapshot.minSleep < 1000) monthSnapshot.minSleepFormatted else {
                    monthSnapshot.minSleep.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_max),
                  if (monthSnapshot.maxSleep < 1000) monthSnapshot.maxSleepFormatted else {
                    monthSnapshot.maxSleep.toString()
                  },
                  Modifier.weight(1f)
                )
                ValueBox(
                  stringResource(R.string.pura_avg),
                  if (monthSnapshot.averageSleep < 1000) monthSnapshot.averageSleepFormatted else {
                    monthSnapshot.averageSleep.toString()
                  },
                  Modifier.weight(1f)
                )
              }
            }
          }
        }
      }
    }
  }

}
