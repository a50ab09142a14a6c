/*
 * Lays out the body of a month-and-year picker. It shows a heading, animated month and year labels
 * taken from calendar, a scrollable list of entries, and confirm and cancel buttons. displayMode
 * and monthYear are mutable states owned by the caller and shared with the label and list
 * builders, so anything they change appears here on the next recomposition. Confirm turns the pair
 * in monthYear into a fresh Calendar, passes it to onConfirmButton, and only then calls
 * onDismissRequest; cancel only dismisses.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Date

@Composable
fun DatePickerContent(
    initialMonth: Int ,
    initialYear: Int ,
    displayMode: MutableState<DisplayMode>,
    monthYear: MutableState<Pair<Int, Int>>,
    selectedDateText: String? = null,
    confirmText: String,
    calendar: Calendar,
    onDismissRequest: () -> Unit,
    yearRange: IntRange,
    onConfirmButton: (Calendar) -> Unit
) {
    // Reading through the delegate subscribes this composable to mode changes; the value only
    // decides the list direction below.
    val mode by displayMode

    val date: Date = calendar.time

    // A null selectedDateText falls back to the localized choose-date string.
    val selectedText = selectedDateText ?: stringResource(R.string.coreui_choose_date)

        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
        ) {


            Column(
                Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = selectedText, style = MaterialTheme.typography.headlineLarge
                )
                Row(
                    Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The month label re-animates only when the formatted text changes, for
                    // example when March becomes April. LLLL gives the stand-alone full month name
                    // in the default locale.
                    AnimatedContent(
                        targetState = formatDate(date, "LLLL"),
                        transitionSpec = AnimatedContentTransform,
                        label = "Month"
                    ) { month ->
                        MonthLabelContent(displayMode)(this, month)
                    }
                    Text(text = "\t/\t", style = MaterialTheme.typography.displaySmall)
                    // The four-digit year follows the same pattern, with a fade instead of the
                    // month transition.
                    AnimatedContent(
                        targetState = formatDate(calendar.time, "yyyy"),
                        transitionSpec = FadeTransition,
                        label = "Year"
                    ) { year ->
                        YearLabelContent(displayMode)(this, year)
                    }
                }

                // The list is capped at 320dp and scrolls beyond that; in MONTH mode it is laid
                // out bottom-up.
                LazyColumn(
                    Modifier
                        .padding(16.dp)
                        .heightIn(max = 320.dp),
                    reverseLayout = mode == DisplayMode.MONTH,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The items come from YearMonthListContent, applied to this LazyListScope with
                    // the same shared states and range.
                    YearMonthListContent(initialYear, initialMonth, displayMode, monthYear, yearRange)(this)
                }

                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {

                    // Hands the picked month and year over as a calendar, then closes the dialog
                    val onConfirm = remember(onDismissRequest, onConfirmButton) {
                        {
                            // The new calendar starts from the current time, so only YEAR and
                            // MONTH come from the selection. Day and time stay as they are now; a
                            // day the picked month lacks becomes its last day.
                            val selected = Calendar.getInstance().apply {
                                // Day 1 is set before year and month so that a long day cannot
                                // roll the date into the next month. For example, on the 31st,
                                // picking February 2023 keeps day 31 and moves to 2023-02-01,
                                // whose maximum is 28, so the result is 28 February 2023.
                                val day = get(Calendar.DAY_OF_MONTH)
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(Calendar.YEAR, monthYear.value.second)
                                set(Calendar.MONTH, monthYear.value.first)
                                set(Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(Calendar.DAY_OF_MONTH)))
                            }
                            // The caller gets the calendar before the dialog is dismissed.
                            onConfirmButton(selected)
                            onDismissRequest()
                        }
                    }
                    TextButton(onClick = onConfirm) { TextButtonLabel(confirmText) }
                    // Cancel dismisses without calling onConfirmButton.
                    TextButton(onClick = onDismissRequest) {
                        TextButtonLabel(stringResource(R.string.coreui_cancel))
                    }
                }

            }
    }
}
