/*
 * Renders a goal-completion details screen in Compose from a view model's load state. The screen
 * composable owns three pieces of state: the picked calendar, the date-picker visibility and a
 * selected item index. It passes them down to the content layout, whose children read and write
 * them. Picking a date replaces the calendar, resets the selection to the first item and asks the
 * view model to load that time. On success, a scrolling row of per-day items sits above a large
 * ring chart and a row of three progress circles, all fed from the detail at the selected index.
 * The card type's ordinal picks the metrics: ordinal 1 uses recovery, sleep and strain, and every
 * other ordinal uses steps, sleep and calories.
 */
package goalcompletion.details

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.goal_compeletion.details.GoalCompletionDetailsViewModel
import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ChallengeType
import com.onesignal.o0_2
import id.AppText
import widgets.BackNavigationBar
import app.health2.CardType
import summary.model.ActivityInfo
import summary.model.GoalCompletionDetails
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState
import app.tabs.MetricRow
import app.common.noRippleClickable
import app.dialog.DatePickerDialog
import app.ui.widgets.HeaderCard
import rings.ActivityRings
import theme.LocalAppColors

/**
 * Shows one metric as a small ring with a percentage, a label and an achieved-versus-goal row. A
 * null activity draws as zero: progress 0, text "0%", the STEPS type and "0" for both value texts.
 * Progress is treated as a fraction, so 0.456 is multiplied to 45.6 and the %.0f format prints
 * "46%". String.format uses the default locale, so the digits follow it.
 */
@Composable
fun ProgressCircle(modifier: Modifier = Modifier, activity: ActivityInfo?, label: String, color: Color) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderCard(
            modifier = Modifier.size(72.dp),
            progress = activity?.progress ?: 0f,
            text = String.format("%.0f%%", (activity?.progress ?: 0f) * 100),
            strokeWidth = 10,
            color = color,
            textStyle = MaterialTheme.typography.titleSmall.copy(
                color = LocalAppColors.current.text,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Label
        Text(
            text = label,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.displaySmall.copy(fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        MetricRow(
            type = activity?.type ?: ChallengeType.STEPS,
            value = activity?.achieved ?: 0f,
            valueText = activity?.achievedFormatted ?: "0",
            goal = activity?.goal ?: 0f,
            goalText = activity?.goalFormatted ?: "0",
            fontWeight = FontWeight.Medium
        )
    }
}
/**
 * Spreads three ProgressCircles evenly across the width. The branch is chosen by ordinal rather
 * than by an enum constant, so reordering the CardType entries changes which metrics appear. Sleep
 * is always the middle circle, and the primary, secondary and tertiary colours line up with the
 * outer, middle and inner rings drawn by ActivityRings.
 */
@Composable
fun GoalProgressRow(modifier: Modifier = Modifier, steps: ActivityInfo?, sleep: ActivityInfo?, calories: ActivityInfo?, recovery: ActivityInfo?, strain: ActivityInfo?, type: CardType) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // the card type with ordinal 1 shows recovery, sleep and strain
        when (type.ordinal) {
            1 -> {
                // Progress indicator
                ProgressCircle(
                    activity = recovery,
                    label = stringResource(R.string.pura_recovery),
                    color = LocalAppColors.current.ringPrimary,
                )
                ProgressCircle(
                    activity = sleep,
                    label = stringResource(R.string.pura_sleep),
                    color = LocalAppColors.current.ringSecondary,
                )
                ProgressCircle(
                    activity = strain,
                    label = stringResource(R.string.pura_strain),
                    color = LocalAppColors.current.ringTertiary,
                )
            }
            else -> {
                // Progress indicator
                ProgressCircle(
                    activity = steps,
                    label = stringResource(R.string.pura_steps),
                    color = LocalAppColors.current.ringPrimary,
                )
                ProgressCircle(
                    activity = sleep,
                    label = stringResource(R.string.pura_sleep),
                    color = LocalAppColors.current.ringSecondary,
                )
                ProgressCircle(
                    activity = calories,
                    label = stringResource(R.string.pura_calories),
                    color = LocalAppColors.current.ringTertiary,
                )
            }
        }
    }

}
/**
 * Shows the picked date, with a "today" label above it when it falls on the current day, and a
 * button that only reports the tap through onSelect. The today check compares year, month and day
 * of month against a fresh Calendar, so the time of day is ignored.
 */
@Composable
fun DatePickerHeader(
    modifier: Modifier = Modifier,
    calendar: Calendar,
    onSelect: () -> Unit
) {
    val today = Calendar.getInstance()
    val isToday = calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
            calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    // The text starts empty and is filled by the effect below after the first composition, so the
    // first frame shows a blank date line. rememberSaveable keeps the last text across
    // configuration changes.
    val text = rememberSaveable { mutableStateOf("") }
    // Keyed on calendar.time, a Date whose equality is its millisecond value, so any change of
    // instant rebuilds the text, even within the same day.
    LaunchedEffect(calendar.time) {
        // Formats the full month name and four-digit year in the default locale.
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Reads the day of month from a copy that carries the same instant in the default time
        // zone.
        val dateCalendar = Calendar.getInstance().apply { time = calendar.time }
        val dayOfMonth = dateCalendar.get(Calendar.DAY_OF_MONTH)

        // day of month, then month and year
        val dateText = "%d" + o0_2.K(dayOfMonth) + " " + dateFormat.format(calendar.time)
        // The leading %d in dateText is filled with the day of month. The piece appended after it
        // becomes part of the format pattern as it stands.
        text.value = String.format(dateText, dayOfMonth)
    }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            // On any other day only the date line is shown, with its fixed top padding.
            if (isToday) {
                Text(
                    text = stringResource(R.string.pura_today),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Text(
                text = text.value,
                modifier = Modifier.padding(top = 9.dp),
                style = MaterialTheme.typography.displaySmall.copy(fontSize = 16.sp)
            )
        }
        // The header does not open a dialog itself; the caller decides what onSelect does.
        IconButton(onClick = onSelect) {
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = null,
            )
        }
    }
}
/**
 * Lays out the back bar, the date header and the progress area. It passes the calendar and
 * selection holders down unchanged so the children can write to them. The inner column takes the
 * remaining height through weight(1f), and its ColumnScope is what the
 * GoalCompletionProgressCircles extension needs.
 */
@Composable
fun GoalCompletionContent(
    type: CardType,
    onNavBack: () -> Unit,
    onDaySelected: () -> Unit,
    state: MutableState<Calendar>,
    selectedState: MutableIntState,
    detailsState: State<LoadState<ImmutableList<GoalCompletionDetails>>>
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // topbar
        BackNavigationBar(
            modifier = Modifier.padding(horizontal = 20.dp),
            onBackClick = onNavBack
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DatePickerHeader(
                modifier = Modifier.padding(horizontal = 20.dp),
                calendar = state.value,
                onSelect = onDaySelected
            )
            Spacer(modifier = Modifier.height(8.dp))
            // detailsState.value is read here, so a change of load state recomposes this part of
            // the layout.
            GoalCompletionProgressCircles(type = type, detailsState = detailsState.value, selectedState = selectedState, state = state)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Owns the dialog visibility, the picked calendar and the selected index. The index starts at
 * today's day of month minus one, so the 15th gives 14: the zero-based position used by the day
 * list and the scroll. Confirming the dialog replaces the calendar, sets the index to 0 and passes
 * the chosen instant to viewModel.loadTime as a ZonedDateTime in the system zone. The dialog's
 * year range runs from a fixed start year to the current year.
 */
@Composable
fun GoalCompletionDetailsScreen(
    viewModel: GoalCompletionDetailsViewModel,
    type: CardType = CardType.FITBIT,
    onNavBack: () -> Unit
) {
    // Collects the view model's details flow as Compose state, so each new load state triggers a
    // recomposition.
    val detailsState = viewModel.detailsState.asStateFlow().collectAsState()
    // date picker
    val showDatePicker = remember { mutableStateOf(false) }
    // calendar state
    val calendarState = remember { mutableStateOf(Calendar.getInstance()) }
    // selected day of month
    val selectedDay = remember { mutableIntStateOf(calendarState.value.get(Calendar.DAY_OF_MONTH) - 1) }
    // date picker dialog
    DatePickerDialog(
        visible = showDatePicker.value,
        onDismissRequest = remember { { showDatePicker.value = false } },
        calendar = calendarState.value,
        selectedDateText = stringResource(id = R.string.pure_select),
        yearRange = 2023..Calendar.getInstance().get(Calendar.YEAR),
        confirmText = stringResource(R.string.pure_pick_up_month),
        onConfirmButton = { selectedCalendar ->
            calendarState.value = selectedCalendar
            selectedDay.intValue = 0
            val time = ZonedDateTime.ofInstant(
                selectedCalendar?.toInstant(),
                ZoneId.systemDefault()
            )
            viewModel.loadTime(time)
        }
    )

    // The remembered lambda is the same instance on every recomposition. It only sets the
    // visibility flag that the dialog above reads.
    GoalCompletionContent(
        type = type,
        onNavBack = onNavBack,
        onDaySelected = remember { { showDatePicker.value = true } },
        state = calendarState,
        selectedState = selectedDay,
        detailsState = detailsState
    )
}

/**
 * Declared on ColumnScope so its boxes and rings can take weight(1f) inside the caller's column.
 * The effect scrolls the day row to the selected index.
 */
@Composable
fun ColumnScope.GoalCompletionProgressCircles(type: CardType, detailsState: LoadState<ImmutableList<GoalCompletionDetails>>, selectedState: MutableIntState, state: MutableState<Calendar>) {
    val listState = rememberLazyListState()
    // scroll to selected day
    LaunchedEffect(selectedState, state.value) {
        // Keyed on the state holder and the picked calendar, so this scrolls when the effect
        // first enters composition and whenever another date is picked, not on each tap.
        listState.scrollToItem(selectedState.intValue)
    }

    // Failure shows the exception message, or empty text when it has none, centred in a weighted
    // box. Loading shows a centred spinner. Any other load state draws nothing.
    when (detailsState) {
        is LoadState.Failure -> {
            Box(modifier = Modifier.weight(1f)) {
                AppText(
                    text = detailsState.exception.message ?: "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        LoadState.Loading -> {
            Box(modifier = Modifier.weight(1f)) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        is LoadState.Success -> {
            val details: List<GoalCompletionDetails> = detailsState.data
            // getOrNull returns null when the index is outside the list, for example index 14 on a
            // list of 7 items. Every ring and circle below then falls back to 0.
            val selectedDetailState = details.getOrNull(selectedState.intValue)

            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 20.dp)
            ) {
                // The item's own value is ignored. Each item receives its index, the whole list,
                // the holders and the currently selected detail.
                itemsIndexed(details) { index, _ ->
                    WeekdayItemContent(index, details, type, state, selectedState, selectedDetailState)
                }
            }

            // the card type with ordinal 1 shows recovery, sleep and strain
            when (type.ordinal) {
                // The centre text rounds the total and clamps it to 0..100. For example, 123.6
                // rounds to 124 and clamps to 100, -3.2 becomes 0, and a null detail shows "0%".
                // Unlike the per-metric progress, this total is used as a percentage directly.
                1 -> {
                    ActivityRings(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .size(220.dp)
                            .weight(1f),
                        outerProgress = selectedDetailState?.recovery?.progress ?: 0f,
                        middleProgress = selectedDetailState?.sleep?.progress ?: 0f,
                        innerProgress = selectedDetailState?.strain?.progress ?: 0f,
                        centerText = "${selectedDetailState?.totalWhoopProgress?.roundToInt()?.coerceIn(0, 100) ?: 0}%",
                        strokeWidth = 15.dp,
                        outerColor = LocalAppColors.current.ringPrimary,
                        middleColor = LocalAppColors.current.ringSecondary,
                        innerColor = LocalAppColors.current.ringTertiary,
                        textStyle = MaterialTheme.typography.displayLarge.copy(
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                else -> {
                    // The same rounding and clamping is applied to totalProgress, with steps,
                    // sleep and calories as the outer, middle and inner rings.
                    ActivityRings(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .size(220.dp)
                            .weight(1f),
                        outerProgress = selectedDetailState?.steps?.progress ?: 0f,
                        middleProgress = selectedDetailState?.sleep?.progress ?: 0f,
                        innerProgress = selectedDetailState?.calories?.progress ?: 0f,
                        centerText = "${selectedDetailState?.totalProgress?.roundToInt()?.coerceIn(0, 100) ?: 0}%",
                        strokeWidth = 15.dp,
                        outerColor = LocalAppColors.current.ringPrimary,
                        middleColor = LocalAppColors.current.ringSecondary,
                        innerColor = LocalAppColors.current.ringTertiary,
                        textStyle = MaterialTheme.typography.displayLarge.copy(
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            // The circles show the same selected detail as the big rings. Null metrics become zero
            // inside ProgressCircle.
            GoalProgressRow(
                modifier = Modifier.padding(horizontal = 20.dp),
                type = type,
                steps = selectedDetailState?.steps,
                sleep = selectedDetailState?.sleep,
                calories = selectedDetailState?.calories,
                recovery = selectedDetailState?.recovery,
                strain = selectedDetailState?.strain,
            )
        }
        else -> {}
    }
}
/**
 * Draws one day tile: a label, mini rings and the day number. The selected tile gets a background
 * and border; an unselected one uses Color.Unspecified for both. Tapping the tile or its rings
 * calls onClick with day, the displayed number, not a list index.
 */
@Composable
fun DateSelectableItem(
    type: CardType,
    dayLabel: String,
    day: Int,
    isSelected: Boolean,
    details: GoalCompletionDetails,
    onClick: (Int) -> Unit,

) {
    val backgroundColor = if (isSelected) LocalAppColors.current.selectedBackground else Color.Unspecified
    val borderColor = if (isSelected) LocalAppColors.current.selectedBorder else Color.Unspecified
    Column(
        modifier = Modifier
            .background(backgroundColor, MaterialTheme.shapes.medium)
            .border(1.dp, borderColor, MaterialTheme.shapes.medium)
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .noRippleClickable { onClick(day) },
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dayLabel,
            style = MaterialTheme.typography.titleSmall.copy(color = LocalAppColors.current.text)
        )
        // the card type with ordinal 1 shows recovery, sleep and strain
        when (type.ordinal) {
            // Each !! requires recovery, sleep and strain to be present. A null value throws a
            // NullPointerException during composition.
            1 -> {
                ActivityRings(
                    modifier = Modifier.size(56.dp),
                    outerProgress = details.recovery!!.progress,
                    middleProgress = details.sleep!!.progress,
                    innerProgress = details.strain!!.progress,
                    strokeWidth = 5.dp,
                    outerColor = LocalAppColors.current.ringPrimary,
                    middleColor = LocalAppColors.current.ringSecondary,
                    innerColor = LocalAppColors.current.ringTertiary,
                    textStyle = MaterialTheme.typography.displaySmall.copy(fontSize = 24.sp),
                    onClick = { onClick(day) }
                )
            }
            else -> {
                // This branch requires steps, sleep and calories to be non-null for the same
                // reason.
                ActivityRings(
                    modifier = Modifier.size(56.dp),
                    outerProgress = details.steps!!.progress,
                    middleProgress = details.sleep!!.progress,
                    innerProgress = details.calories!!.progress,
                    strokeWidth = 5.dp,
                    outerColor = LocalAppColors.current.ringPrimary,
                    middleColor = LocalAppColors.current.ringSecondary,
                    innerColor = LocalAppColors.current.ringTertiary,
                    textStyle = MaterialTheme.typography.displaySmall.copy(fontSize = 24.sp),
                    onClick = { onClick(day) }
                )
            }
        }
        // The day is printed as a plain integer with no zero padding, so the 5th shows "5".
        Text(
            text = String.format("%d", day),
            style = MaterialTheme.typography.titleSmall.copy(color = LocalAppColors.current.text)
        )
    }
}
