/*
 * Runs the pharmacy checkout of one prescription. The ViewModel's checkoutState flow holds all of
 * the screen's state. The screen writes into it with update and reads it back through
 * collectAsState, so each change recomposes both the body and the time-slot sheet. The first
 * effect sets the prescription id and loads the prescription. The second collects four result
 * streams that feed each other: a created payment opens the payment page, and a successful page
 * starts a status check. A PAID status asks for confirmation, and a confirmation navigates on. A
 * failure at any step goes to showError, which shows the dialog at the end until clearMessage.
 */
package app.deliverydetail

import ae.torvevik.pura.R
import ae.torvevik.zennomex.ui.screen.delivery_detail.DeliveryDetailViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.model.PaymentStatus
import app.persistent.persistentListOf
import app.payment.contract.PaymentUrls
import app.payment.contract.PaymentWebViewContract
import app.util3.CommonHelpers.Companion.formatIsoDate
import app.util3.CommonHelpers.Companion.formatTimeWithOffset
import delivery.DeliveryDetailUiState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentMethod
import result.Result

/**
 * The delivery of one prescription: where it goes (the user's primary address, as the
 * pharmacy returns it with the prescription), the warehouse's delivery date and time slot (a bottom
 * sheet opened by [OpenTimeSelection]), cash or card ([OnPaymentMethodSelected]) and the amounts.
 * Confirm ([OnPrimaryAction]) places a cash order, or for card first creates the payment and opens
 * its payment page (PaymentWebViewActivity); once the page reports success the payment's status is
 * checked ([PaymentStatusCheck]) and a paid order is placed. A placed order goes on to
 * [onNavigateToOrderPlaced] with the screen's state and its order number. Results arrive on the ViewModel's channels.
 */
@Composable
fun DeliveryDetailScreen(
    viewModel: DeliveryDetailViewModel,
    onNavigateToOrderPlaced: (DeliveryDetailUiState) -> Unit,
    onNavigateUp: () -> Unit,
    prescriptionId: Int,
) {
    // Compose state over checkoutState: every update below, including those made from the sheet
    // and the collectors, recomposes whatever reads state.
    val state by viewModel.checkoutState.collectAsState()
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded the sheet moves straight between hidden and fully expanded, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // The payment page ends with its status: success has the payment checked with the pharmacy.
    val paymentLauncher = rememberLauncherForActivityResult(PaymentWebViewContract()) { result ->
        if (result.status == app.payment.status.PaymentStatus.SUCCESS) {
            // Launched in viewModelScope rather than the composition's scope, so the status check
            // belongs to the ViewModel's lifetime, not to this composition.
            viewModel.viewModelScope.launch { PaymentStatusCheck(viewModel).run() }
        } else {
            // Every status other than SUCCESS ends here, and its message comes from the payment
            // page's result.
            viewModel.showError(result.message)
        }
    }

    // Keyed on the ViewModel, so it runs when the screen enters composition and again only if a
    // different ViewModel is passed in. The id is written before the loader is built, so it is
    // already in the state while loading runs.
    LaunchedEffect(viewModel) {
        // The order goes out for this prescription (the confirmation's id).
        viewModel.checkoutState.update { it.copy(prescriptionId = prescriptionId) }
        PrescriptionDetailLoader(prescriptionId, viewModel)()
    }
    // Each collect suspends for as long as its stream stays open. The first three streams
    // therefore get their own child coroutines, and the confirmation stream runs in the effect's
    // own coroutine after them. All four are cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        launch {
            // receiveAsFlow over a channel: each result is received once and consumed, so a result
            // sent while nothing collects waits in the channel instead of being replayed.
            viewModel._warehouseEvents.receiveAsFlow().collect { result ->
                when (result) {
                    is Result.Success -> viewModel.checkoutState.update {
                        // New slots replace the old ones. A missing interval falls back to 0
                        // hours, which makes slotText show the same start and end. The chosen slot
                        // is cleared so that a slot of an earlier date never stays selected.
                        it.copy(
                            wareHouseTimeSlotsResponse = result.value,
                            timeInterval = result.value.hours ?: 0,
                            selectedTimeSlot = "",
                        )
                    }
                    is Result.Error -> viewModel.showError(result.exception.message ?: "")
                }
            }
        }
        launch {
            viewModel.paymentFlow.collect { result ->
                when (result) {
                    is Result.Success -> {
                        val payment = result.value
                        // The transaction reference goes into the state before the page opens, so
                        // it is already there when the page reports back.
                        viewModel.checkoutState.update { it.copy(transactionID = payment.tranRef) }
                        // The payment's callback becomes the fail URL, its redirectUrl the page to
                        // load and its returnX the success URL. The status URL is left empty.
                        paymentLauncher.launch(
                            PaymentUrls(
                                failUrl = payment.callback,
                                paymentUrl = payment.redirectUrl,
                                successUrl = payment.returnX,
                                checkStatusUrl = "",
                            )
                        )
                    }
                    is Result.Error -> viewModel.showError(result.exception.message ?: "")
                }
            }
        }
        launch {
            // Only PAID goes on to paymentConfirmation; any other status shows the response's own
            // message.
            viewModel.paymentStatusEvents.receiveAsFlow().collect { result ->
                when (result) {
                    is Result.Success ->
                        if (result.value.paymentStatus == PaymentStatus.PAID) viewModel.paymentConfirmation()
                        else viewModel.showError(result.value.responseMessage)
                    is Result.Error -> viewModel.showError(result.exception.message ?: "")
                }
            }
        }
        // Must come after the launches above, because this collect does not return while the flow
        // is open and would keep them from starting.
        viewModel.confirmationFlow.collect { result ->
            when (result) {
                is Result.Success -> {
                    // The order number is written first, and then checkoutState.value is read
                    // directly rather than through state. That way the state handed on already
                    // carries the number, since the composed state only catches up on the next
                    // recomposition.
                    viewModel.checkoutState.update { it.copy(orderNumber = result.value.zennomexOrderNumber) }
                    onNavigateToOrderPlaced(viewModel.checkoutState.value)
                }
                is Result.Error -> viewModel.showError(result.exception.message ?: "")
            }
        }
    }

    // hide suspends, so the sheet's close callback runs it in the remembered composition scope.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            TimeSlotSheet(state, viewModel) { scope.launch { sheetState.hide() } }
        },
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.zennomex_delivery_details)) },
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // OpenTimeSelection receives the scope and sheet state so it can open the sheet
                // from a click.
                DeliveryDetailBody(state, viewModel, OpenTimeSelection(viewModel, scope, sheetState))
                // Drawn after the body inside the same Box, so the spinner sits centred on top of
                // it.
                if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }

    // Both the OK button and a tap outside the dialog call clearMessage, which is what hides the
    // dialog again.
    if (state.isShowError) {
        AlertDialog(
            onDismissRequest = { viewModel.clearMessage() },
            title = { Text(state.errorTitle) },
            text = { Text(state.errorMessage) },
            confirmButton = {
                TextButton(onClick = { viewModel.clearMessage() }) { Text(stringResource(R.string.ok)) }
            },
        )
    }
}

/** The address, the date and time, the payment method, the amounts (a removed medication left out) and Confirm. */
@Composable
private fun DeliveryDetailBody(state: DeliveryDetailUiState, viewModel: DeliveryDetailViewModel, openTimeSelection: OpenTimeSelection) {
    val address = state.selectedAddress
    val prescription = state.prescription
    // Until the prescription loads, the subtotal is 0.0, and until an address is known the fee is
    // 0. Both amounts are then still shown.
    val subTotal = prescription?.sumMedications() ?: 0.0
    val fee = address?.deliveryFee ?: 0f
    val onPaymentMethod = OnPaymentMethodSelected(viewModel)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Section(stringResource(R.string.zennomex_delivery_address))
        if (address != null) {
            Text("${address.addressType}: ${address.addressLineOne}, ${address.addressLineTwo}, ${address.cityName}")
        }

        Section(stringResource(R.string.zennomex_delivery_time))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (state.selectedTimeSlot.isEmpty()) stringResource(R.string.zennomex_choose_time_slot)
                else state.selectedDateSlot.formatIsoDate() + ", " + slotText(state.selectedTimeSlot, state.timeInterval),
                Modifier.weight(1f),
            )
            // Change stays disabled while the warehouse has returned no dates, so the sheet cannot
            // open empty.
            TextButton(onClick = { openTimeSelection() }, enabled = state.wareHouseDatesResponse.dates.isNotEmpty()) {
                Text(stringResource(R.string.zennomex_change))
            }
        }

        Section(stringResource(R.string.zennomex_payment_method))
        // One row per PaymentMethod entry. Both the row and its radio report the entry's id, and
        // the radio is selected when paymentType equals that entry. Only CARD gets the card label;
        // every other entry is labelled cash on delivery.
        PaymentMethod.entries.forEach { method ->
            Row(
                Modifier.fillMaxWidth().clickable { onPaymentMethod(method.id) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = state.paymentType == method, onClick = { onPaymentMethod(method.id) })
                Text(stringResource(if (method == PaymentMethod.CARD) R.string.zennomex_card else R.string.zennomex_cash_on_delivery))
            }
        }

        Divider(Modifier.padding(vertical = 12.dp))
        // These rows only list the medications. The subtotal comes from sumMedications, not from
        // adding up the copays shown here.
        prescription?.medications?.filterNot { it.isRemoved }?.forEach { AmountRow(it.brandName, it.copay.toString()) }
        AmountRow(stringResource(R.string.vcp_sub_total), subTotal.toString())
        AmountRow(stringResource(R.string.zennomex_delivery_fee), fee.toString())
        // The Float fee is widened to Double. For example, a subtotal of 120.0 and a fee of 15.0f
        // give 135.0.
        AmountRow(stringResource(R.string.zennomex_total), (subTotal + fee).toString())

        // Enabled only once a prescription has loaded and no request is running. A fresh
        // OnPrimaryAction is built for each click.
        Button(
            onClick = { OnPrimaryAction(viewModel)() },
            enabled = !state.isLoading && prescription != null,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.zennomex_confirm))
        }
    }
}

/**
 * The warehouse's dates (tap one to load its slots) and the chosen date's time slots (tap one to
 * choose it and close the sheet).
 */
@Composable
private fun TimeSlotSheet(state: DeliveryDetailUiState, viewModel: DeliveryDetailViewModel, close: () -> Unit) {
    // Row i of sortedDateList selects dates[i], so the two lists must be in the same order and
    // line up by index.
    val dates = state.wareHouseDatesResponse.dates
    val slots = state.selectSortedList()
    // The slot is chosen by its index in the sorted list, and then the sheet closes through the
    // caller's hide.
    val onSlot = IndexedSelectionHandler { index ->
        viewModel.selectTimeSlot(slots[index])
        close()
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Section(stringResource(R.string.zennomex_delivery_date))
        state.sortedDateList.forEachIndexed { index, label ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // The earlier date's slots go while this date's load (the ViewModel clears the flag).
                    viewModel.checkoutState.update {
                        // The previous date's slots are cleared and loading is switched on before
                        // the request, so no old slot can be tapped while the new ones load.
                        it.copy(
                            isLoading = true,
                            wareHouseTimeSlotsResponse = it.wareHouseTimeSlotsResponse.copy(availableSlots = persistentListOf()),
                        )
                    }
                    // The date is set before the slots are requested. The slots come back on
                    // _warehouseEvents, where the screen's effect stores them and clears the
                    // chosen time.
                    viewModel.selectDateSlot(dates[index])
                    viewModel.getWareHouseTimeSlots()
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio has no click of its own, so the whole row takes the tap. getOrNull
                // leaves the radio unselected when there are more labels than dates.
                RadioButton(selected = state.selectedDateSlot == dates.getOrNull(index), onClick = null)
                Text(label)
            }
        }
        Section(stringResource(R.string.zennomex_delivery_time))
        slots.forEachIndexed { index, slot ->
            val text = slotText(slot, state.timeInterval)
            // The displayed text goes along with the index; the handler above only uses the index
            // to pick from slots.
            Text(text, Modifier.fillMaxWidth().clickable { onSlot(index, text) }.padding(vertical = 12.dp))
        }
    }
}

/** A slot's start (yyyy-MM-ddTHH:mm:ss) and end, the warehouse's [hours] later, e.g. "09:00 AM - 11:00 AM". */
private fun slotText(slot: String, hours: Long): String =
    slot.formatTimeWithOffset(0) + " - " + slot.formatTimeWithOffset(hours * 3_600_000)

@Composable
private fun Section(title: String) {
    Text(title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
}

@Composable
private fun AmountRow(label: String, amount: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        // The amount is passed as the argument of the zennomex_aed string resource. The label
        // takes all remaining width, which pushes the amount to the end of the row.
        Text(stringResource(R.string.zennomex_aed, amount))
    }
}
