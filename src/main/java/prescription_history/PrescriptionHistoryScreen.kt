/*
 * Shows a user's prescription history with a filter bottom sheet. PrescriptionHistoryScreen
 * collects history and filter state from the view model and requests the unfiltered history when
 * it first enters composition. It then shows an error message, a spinner or the loaded content. On
 * success it copies the returned status filters into the filter state. Picking a filter in the
 * sheet hides the sheet and requests the history again with that filter, which restarts the same
 * state cycle. PrescriptionHistoryContent only draws what it is given, and FilterButton shows
 * whether the sheet was opened.
 */
package prescription_history

import state.LoadState
import app.model2.Prescription
import ae.torvevik.zennomex.ui.screen.prescription_history.PrescriptionHistoryViewModel
import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sheet.BottomSheetLayout
import components.BackHeader
import messages.MessageText
import app.common.ScreenContainer
import app.ui.modifier.simpleClickable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import domain.model.request.PrescriptionHistoryRequest
import app.ui3.FilterSheet
import theme.LocalAppColors

/**
 * A pill-shaped button with a primary border; when selected, its background is filled with the
 * primary color and its icon and label switch to onPrimary, otherwise the background is white and
 * the icon and label are primary.
 */
@Composable
internal fun FilterButton(
  selected: Boolean = false,
  onClick: () -> Unit = {}
) {
  Row(
    modifier = Modifier
      .background(
        color = if (selected) LocalAppColors.current.primary else Color.White,
        shape = RoundedCornerShape(16.dp)
      )
      .border(
        width = 1.dp,
        color = LocalAppColors.current.primary,
        shape = RoundedCornerShape(16.dp)
      )
      .padding(10.dp)
      .simpleClickable {
        onClick()
      },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      painter = painterResource(id = R.drawable.zennomex_ic_filter),
      contentDescription = "",
      tint = if (selected) {
        MaterialTheme.colors.onPrimary
      } else {
        LocalAppColors.current.primary
      }
    )
    Text(
      text = stringResource(id = R.string.zennomex_filter),
      style = MaterialTheme.typography.h6.copy(
        color = if (selected) {
          MaterialTheme.colors.onPrimary
        } else {
          LocalAppColors.current.primary
        },
        fontSize = 20.sp
      )
    )
  }
}

/**
 * Needs ExperimentalMaterialApi because it uses the Material modal bottom sheet state APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrescriptionHistoryScreen(
  modifier: Modifier = Modifier,
  model: PrescriptionHistoryViewModel = koinViewModel(),
  onItemClick: (Prescription) -> Unit = {},
  onBack: () -> Unit = {}
) {
  val historyState by model.historyState.collectAsState()
  val filterState by model.filterState.collectAsState()
  val listState = rememberLazyListState()
  // Drives only the FilterButton's selected look: it is set true when the sheet is asked to open
  // and cleared by the effect below once the sheet settles at Hidden, which also covers swipe or
  // scrim dismissal.
  var showFilter by remember { mutableStateOf(false) }
  // Vetoing HalfExpanded together with skipHalfExpanded keeps the sheet moving only between Hidden
  // and Expanded.
  val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = {
      it != ModalBottomSheetValue.HalfExpanded
    },
    skipHalfExpanded = true,
  )
  val scope = rememberCoroutineScope()
  // Keyed on currentValue, so it reruns each time the sheet settles in a new position; only
  // settling at Hidden has an effect.
  LaunchedEffect(sheetState.currentValue) {
    if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
      showFilter = false
    }
  }
  // The Unit key runs this once per entry into composition, with a default request; later filtered
  // loads come from the sheet's callback instead.
  LaunchedEffect(Unit) {
    model.fetchHistoryPrescription(
      request = PrescriptionHistoryRequest()
    )
  }
  ScreenContainer(
    modifier = modifier
  ) {
    when (val state = historyState) {
      is LoadState.Failure -> {
        Box(
          modifier = Modifier
            .fillMaxSize()
        ) {
          // A failure whose exception has no message shows an empty text.
          MessageText(
            text = state.exception.message ?: "",
            modifier = Modifier.align(Alignment.Center)
          )
        }
      }
      LoadState.Loading -> {
        Box(
          modifier = Modifier
            .fillMaxSize()
        ) {
          CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center)
          )
        }
      }
      is LoadState.Success -> {
        // Keep the available status filters in sync with the loaded history
        LaunchedEffect(state) {
          // Keyed on the Success object, so each new result, filtered or not, replaces the status
          // list that the sheet offers.
          model.filterState.update {
            it.copy(statusFilterResponseList = state.data.filterParamsHistoryResponse.statusFilterResponseList)
          }
        }
        // The sheet content remembers a mutable copy of the status list, keyed on that list, so a
        // new list from a refetch rebuilds it; selecting a filter launches hide() and calls fetch
        // without waiting for the sheet to close.
        BottomSheetLayout(
          sheetContent = {
            Text(
              text = stringResource(id = R.string.zennomex_filter)
            )
            // The date and status filter; confirming loads the history again with it.
            val statuses = remember(filterState.statusFilterResponseList) { filterState.statusFilterResponseList.toMutableList() }
            FilterSheet(items = statuses, onItemSelected = { filter ->
              scope.launch { sheetState.hide() }
              model.fetchHistoryPrescription(request = PrescriptionHistoryRequest(filter))
            })
          },
          sheetState = sheetState
        ) {
          // A null orders list becomes empty, so the content shows its no-prescription message
          // instead of failing.
          PrescriptionHistoryContent(
            listState = listState,
            isFilterActive = showFilter,
            prescriptions = state.data.orders ?: emptyList(),
            onItemClick = onItemClick,
            onFilter = {
              showFilter = true
              scope.launch {
                // show() suspends until the animation ends, so it is launched in the remembered
                // scope and not called directly from the click callback.
                sheetState.show()
              }
            },
            onRetry = onBack
          )
        }
      }
      else -> Unit
    }
  }
}

/**
 * Stateless layout: a header, a title, a right-aligned filter button, then either the list or an
 * empty-state message, all driven by the parameters.
 */
@Composable
internal fun PrescriptionHistoryContent(
  modifier: Modifier = Modifier,
  listState: LazyListState = rememberLazyListState(),
  isFilterActive: Boolean = false,
  prescriptions: List<Prescription> = emptyList(),
  onItemClick: (Prescription) -> Unit = {

  },
  onFilter: () -> Unit = {

  },
  onRetry: () -> Unit = {

  },
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
  ) {
    // The back arrow calls onRetry, which the screen wires to its onBack.
    BackHeader(
      modifier = Modifier.fillMaxWidth(),
      onBack = onRetry
    )
    Text(
      text = stringResource(id = R.string.zennomex_prescription_history),
      modifier = Modifier.fillMaxWidth(),
      style = MaterialTheme.typography.h6.copy(
        color = LocalAppColors.current.primary,
        fontSize = 20.sp
      )
    )
    Spacer(
      modifier = Modifier.height(28.dp)
    )
    Row(
      modifier = Modifier.fillMaxWidth()
    ) {
      // A weighted spacer takes up all free width, pushing FilterButton to the right end of the
      // row.
      Spacer(
        modifier = Modifier.weight(1f)
      )
      FilterButton(
        selected = isFilterActive,
        onClick = onFilter
      )
    }
    Spacer(
      modifier = Modifier.height(24.dp)
    )
    // An empty list shows a centered message instead of the LazyColumn.
    if (prescriptions.isEmpty().not()) {
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
      ) {
        // Each row receives its index and the whole list rather than the single item, keyed only
        // by position.
        items(
          count = prescriptions.size
        ) {
          PrescriptionItemContent(
            index = it, items = prescriptions,
            onItemClick = onItemClick
          )
        }
      }
    } else {
      Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        MessageText(
          text = stringResource(id = R.string.zennomex_no_prescription)
        )
      }
    }
  }
}
