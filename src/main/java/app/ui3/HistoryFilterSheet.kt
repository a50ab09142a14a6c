/*
 * Builds a filter sheet for a history list, with a date range picked in two Material 3 date
 * pickers and a checklist of statuses, and hands both to the caller as a
 * FilterParamsHistoryRequest on confirm. FilterSheet owns the date side: it seeds
 * model.filterState with a one-year window, decides which picker dialog is open and passes
 * confirmed millis to the view model. FilterContent only draws state.startDate and state.endDate
 * and reports taps through callbacks. The status list is a plain MutableList shared by both
 * functions: FilterSheet's onApply edits it in place, and FilterContent redraws its rows with a
 * local flag because the list itself is not observed.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ae.torvevik.zennomex.ui.screen.prescription_history.sheet.HistoryFilterViewModel
import ae.torvevik.pura.R
import app.model2.StatusFilterResponse
import domain.model.request.FilterParamsHistoryRequest
import history.HistoryFilterState
import app.ui.theme.AppTheme
import buttons.PrimaryButton
import java.util.Calendar
import kotlinx.coroutines.flow.update

/**
 * Hosts the two date dialogs and the mutable status list and wires them into FilterContent. The
 * caller's items list is changed in place, so the caller sees every toggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSheet(
    modifier: Modifier = Modifier,
    items: MutableList<StatusFilterResponse> = mutableListOf(),
    model: HistoryFilterViewModel = hiltViewModel<HistoryFilterViewModel>(),
    onItemSelected: OnChipSelectListener = {}
) {

    val listState = rememberLazyListState()

    val showDatePicker = remember { mutableStateOf(false) }

    val showDatePicker2 = remember { mutableStateOf(false) }

    val selectedItem = remember { mutableIntStateOf(-1) }

    val selectedStatus = remember { mutableIntStateOf(0) }

    // A State rather than a plain value, so the picker predicates below can read the newest bounds
    // each time they are called instead of the ones from an earlier composition.
    val state = model.filterState.collectAsState()

    // Both instants are rebuilt on every recomposition, but rememberDatePickerState uses only the
    // first composition's values as the initial selection. Calendar is lenient, so on Feb 29 the
    // year step gives Mar 1 of the year before.
    val calendarMin = Calendar.getInstance();
    val calendarMax = Calendar.getInstance();
    calendarMin.set(
        Calendar.YEAR,
        calendarMax.get(Calendar.YEAR) - 1
    )  // Start of the range is one year back.

    // Start dates must lie before the chosen end date.
    val startDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = calendarMin.timeInMillis,
        selectableDates = object : SelectableDates {
            // Picker days arrive as UTC-midnight millis, so the day that holds endDateInMills
            // stays selectable whenever that instant falls after its own UTC midnight.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis < state.value.endDateInMills
            }
        }
    )

    // End dates must lie after the chosen start date and not in the future.
    val endDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = calendarMax.timeInMillis,
        selectableDates = object : SelectableDates {
            // The upper check keeps future days out. The lower check is strict, so the day whose
            // UTC midnight equals startDateInMills is excluded.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis > state.value.startDateInMills && utcTimeMillis <= System.currentTimeMillis()
            }
        }
    )

    // This update runs once when FilterSheet enters composition and writes the one-year window
    // into the shared filter state. Both date predicates read these two millis values as their
    // bounds.
    LaunchedEffect(Unit) {
        // update applies the copy atomically to the shared flow, so collectAsState above
        // recomposes with the new bounds.
        model.filterState.update {
            it.copy(
                startDateInMills = calendarMin.timeInMillis,
                endDateInMills = calendarMax.timeInMillis
            )
        }
    }

    // Only the OK button forwards the picked value, and selectedDateMillis may be null if nothing
    // is picked. Cancel and outside taps just hide the dialog.
    if (showDatePicker.value) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    model.onStartDateSelected(startDatePickerState.selectedDateMillis)
                    showDatePicker.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = startDatePickerState)
        }
    }

    // Same pattern as the start dialog, but it feeds onEndDateSelected from the end picker's
    // state.
    if (showDatePicker2.value) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker2.value = false },
            confirmButton = {
                TextButton(onClick = {
                    model.onEndDateSelected(endDatePickerState.selectedDateMillis)
                    showDatePicker2.value = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker2.value = false }) { Text("Cancel") }
            }
        ) {
            DatePicker(state = endDatePickerState)
        }
    }

    // onReset and onDismiss are wired to open the start and end pickers. onApply receives a row
    // index, or -1 to clear every check.
    FilterContent(
        scrollState = listState,
        state = state.value,
        items = items,
        onItemSelected = onItemSelected,
        onApply = {
            if (it != -1) {
                selectedItem.intValue = it
                // Reads the element before the slot is replaced, so id and name are carried over
                // unchanged.
                val item = items[it]
                selectedStatus.intValue = item.id
                // A new object is stored rather than mutating isChecked. For example, with
                // items[0] = (3, "A", false), tapping row 0 leaves (3, "A", true) at index 0.
                items[it] = StatusFilterResponse(item.id, item.name, !item.isChecked)
            } else {
                // Clears the flags in place on the existing objects, so no slot is replaced in
                // this branch.
                items.forEach {
                    it.isChecked = false;

                }
            }
        },
        onReset = {
            showDatePicker.value = true
        },
        onDismiss = {
            showDatePicker2.value = true
        }
    )
}

/**
 * Draws the sheet body only. Every date value comes from state, and every action leaves through a
 * callback, so previews can call it with defaults.
 */
@Composable
fun FilterContent(
    scrollState: LazyListState = rememberLazyListState(),
    state: HistoryFilterState = HistoryFilterState(),
    items: MutableList<StatusFilterResponse> = mutableListOf(),
    onItemSelected: OnChipToggleListener = {},
    onApply: OnIndexListener = {},
    onReset: OnAction = {},
    onDismiss: OnDismissAction = {}
) {

    // SheetSurface and bottomBorder are used as given here. Their behaviour is not defined in this
    // function.
    SheetSurface(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(stringResource(R.string.zennomex_filters), style = AppTheme.typography.titleMedium)

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.zennomex_date_range),
                style = AppTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = stringResource(R.string.zennomex_choose_the_date_range_of_the_prescriptions_you_want_to_include),
                style = AppTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the start field runs onReset. When state.startDate is empty, the field
                // shows the start-date placeholder instead.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onReset)
                        .bottomBorder(1.dp, AppTheme.colors.outline)
                        .padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ifEmpty shows the placeholder only for an empty string. Any non-empty text,
                    // even whitespace, is shown as is.
                    val startDate = state.startDate.ifEmpty { stringResource(R.string.zennomex_start_date) }
                    Text(
                        text = startDate,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.bodySmall.copy(
                            color = AppTheme.colors.textSecondary,
                            fontSize = 16.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.zennomex_drop_down_arrow),
                        contentDescription = "Date Icon",
                        modifier = Modifier.size(18.dp),
                        tint = LocalContentColor.current
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = stringResource(R.string.zennomex_to),
                    style = AppTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Tapping the end field runs onDismiss. It is built the same way as the start
                // field, with its own placeholder.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onDismiss)
                        .bottomBorder(1.dp, AppTheme.colors.outline)
                        .padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val endDate = state.endDate.ifEmpty { stringResource(R.string.zennomex_end_date) }
                    Text(
                        text = endDate,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.bodySmall.copy(
                            color = AppTheme.colors.textSecondary,
                            fontSize = 16.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.zennomex_drop_down_arrow),
                        contentDescription = "Date Icon",
                        modifier = Modifier.size(18.dp),
                        tint = LocalContentColor.current
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = AppTheme.colors.outline.copy(alpha = 0.5f)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.zennomex_order_status),
                style = AppTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = stringResource(R.string.zennomex_choose_if_you_want_to_filter_results_by_a_specific_insurance_outcome),
                style = AppTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The item list is not observable, so toggling this flag redraws the rows.
            val refresh = remember { mutableStateOf(false) }

            // Rows are laid out with 10 dp between them and scroll with the list state passed in,
            // so FilterSheet keeps the scroll position.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Rows are keyed by position only, so a replaced element at the same index reuses
                // that row's slot.
                itemsIndexed(items) { index, it ->
                    key(refresh.value) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Calling onApply first and then flipping refresh makes the
                                    // key block re-run after the list slot has already been
                                    // updated.
                                    onApply(index)
                                    refresh.value = !refresh.value
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Reads the current element at index, which is where onApply stores
                            // the toggled copy. onCheckedChange is null, so the row's clickable
                            // handles taps and the box itself takes no input.
                            Checkbox(checked = items[index].isChecked, onCheckedChange = null)
                            Text(it.name, modifier = Modifier.padding(start = 8.dp));
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Builds the request when confirm is tapped: the ids of all checked items in list
            // order plus the displayed date strings. For example, if A (id 3) and B (id 7) are
            // both checked, status is [3, 7].
            PrimaryButton(
                text = stringResource(R.string.coreui_confirm),
                onClick = {
                    onItemSelected(
                        FilterParamsHistoryRequest(
                            status = items.filter { it.isChecked }.map { it.id },
                            startDate = state.startDate,
                            endDate = state.endDate
                        )
                    )
                },
                modifier = Modifier
            )

            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
