/*
 * Shows a sheet where the user picks or types a reason for cancelling an order and sends it to
 * PrescriptionReasonsViewModel. PrescriptionReasonsScreen collects the model's reason list, its
 * loading, submitted and message state, and its one-off dismiss and refusal events, then passes
 * plain values down to ReasonsContent. ReasonsContent holds the local choice (chip index and typed
 * text) and reports it through onConfirm. The screen turns that into model.selectReason with the
 * matching CancelReason, or null. What the sheet shows follows the model's flags: a message once
 * submitted, a spinner while loading, otherwise the form.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import ae.torvevik.pura.R
import android.widget.Toast
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import app.location.picker.ReasonList as ChoiceChipGroup
import app.search.TextField as AppTextField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.receiveAsFlow
import messages.MessageText
import app.model2.CancelOrderReasons as CancelReason
import app.model2.Prescription
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material3.Surface as SheetSurface
import theme.LocalAppColors

@Composable
fun PrescriptionReasonsScreen(model: PrescriptionReasonsViewModel = koinViewModel(), onDismiss: () -> Unit = {}, prescription: Prescription? = null){
    // Starts empty, so the chip row has no chips until model.reasons first emits; each emission
    // replaces the whole list.
    val reasonChips = remember { mutableStateOf<PersistentList<CancelReason>>(persistentListOf()) }
    val context = LocalContext.current
    // collectAsState recomposes the sheet whenever one of these model flows changes, so
    // ReasonsContent always gets the latest flags and message.
    val loading by model.isLoading.collectAsState()
    val submitted by model.isSubmitted.collectAsState()
    val reasonText by model.selectedReason.collectAsState()

    // Keyed on Unit, so each effect starts once when the screen enters composition, is cancelled
    // when it leaves, and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        CancelReasonSheetEffect(model)
    }
    LaunchedEffect(Unit) {
        model.reasons.collect { reasonChips.value = it.toPersistentList() }
    }
    // Shows the result message and closes the sheet once the request has finished
    LaunchedEffect(Unit) {
        model.dismissEvent.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            onDismiss()
        }
    }
    // A refused reason is only told; the sheet stays with its reasons for another try.
    LaunchedEffect(Unit) {
        // receiveAsFlow hands each channel element to a single collector, so a refusal is toasted
        // once, not replayed after recomposition.
        model.refusals.receiveAsFlow().collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    ReasonsContent(
        reasons = reasonChips.value,
        onConfirm = { selectedText, selectedIndex ->
            model.selectReason(prescription, reasonChips.value.getOrNull(selectedIndex), selectedText)
        },
        isLoading = loading,
        isSubmitted = submitted,
        reasonText = reasonText,
    )
}

/**
 * Without arguments, the defaults show five identical sample reasons in the form state.
 */
@Composable
fun ReasonsContent(
    reasons: ImmutableList<CancelReason> = List(5) { CancelReason("01-01-2000", 1, "Not Intrested") }.toImmutableList(),
    onConfirm: (String, Int) -> Unit = { _,_ -> },
    isLoading: Boolean = false,
    isSubmitted: Boolean = false,
    reasonText: String = "Error",
){
    // Remembered above the state branches, so a picked chip and typed text survive a loading phase
    // and show again if isLoading turns false without a submit.
    var selectedReason by remember { mutableStateOf("") }
    // -1 means no chip is selected.
    var selectedId by remember { mutableIntStateOf(-1) }

    SheetSurface(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        ) {
            // Submitted is checked before loading, so the result message wins even if both flags
            // are true.
            if(isSubmitted){
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp)
                ) {
                    MessageText(reasonText, Modifier.align(Alignment.Center))
                }
            }else if(isLoading){
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp)
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }else{
                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = stringResource(R.string.zennomex_why_do_you_want_to_cancel_this_order),
                    style = MaterialTheme.typography.displaySmall.copy(
                        color = LocalAppColors.current.primaryDark,
                        fontSize = 20.sp,
                    ),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Chip labels use only textEng; their positions match the reasons list, which the
                // caller's index lookup depends on.
                val chips = reasons.map { it.textEng }.toImmutableList()

                // Picking a chip clears the typed reason
                ChoiceChipGroup(
                    Modifier.horizontalScroll(rememberScrollState()),
                    chips,
                    selectedId,
                    true,
                ) { index, string ->
                    selectedId = index
                    selectedReason = ""
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Typing does not reset selectedId, so a picked chip and typed text can both be
                // sent; the model gets both and decides.
                AppTextField(
                    Modifier,
                    selectedReason,
                    { selectedReason = it },
                    enabled = true,
                    singleLine = false,
                    placeholder = { Text(text = "Other reason") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Sends the current text and chip index as they stand; both may be empty (text ""
                // and index -1).
                PrimaryButton(
                    stringResource(R.string.zennomex_confirm),
                    { onConfirm(selectedReason, selectedId) },
                    Modifier,
                )

                Spacer(modifier = Modifier.height(28.dp))
            }
        }
    }
}
