/*
 * Renders a reason picker backed by PrescriptionReasonsViewModel. CancelReasonBottomSheet keeps
 * the reason list in local state, collects the loading, submitted and selected-reason flows from
 * the view model, and hands the view model and that state to helper effects. It then draws
 * ReasonSelector, whose confirm callback builds a ReasonSelectedAction and calls it with the typed
 * text and the selected index. ReasonSelector owns the typed text and the selected index. It shows
 * the submitted reason, a spinner, or the input form.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model2.Prescription
import app.model2.SelfPickupReasons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import theme.LocalAppColors
import app.buttons.FilledButton
import components.StyledText

/**
 * prescription may be null and is only used when a confirm click builds ReasonSelectedAction.
 * onDismiss is only handed to SubmitReasonEffect.
 */
@Composable
fun CancelReasonBottomSheet(
    prescription: Prescription? = null,
    viewModel: PrescriptionReasonsViewModel = hiltViewModel(),
    onDismiss: () -> Unit = {},
) {
    // This starts as an empty list, and remember keeps the same MutableState across
    // recompositions. It is shared with CollectReasonsEffect and ReasonSelectedAction, and
    // ReasonSelector reads reasons.value on every recomposition, so any write to it redraws the
    // list.
    val reasons = remember {
        mutableStateOf(
            value = persistentListOf<SelfPickupReasons>(),
        )
    }
    // The no-argument collectAsState turns each view-model StateFlow into Compose state, so any
    // emission recomposes this function and passes fresh flags to ReasonSelector.
    val isLoading by viewModel.isLoading.collectAsState()
    val isSubmitted by viewModel.isSubmitted.collectAsState()
    val selectedReason by viewModel.selectedReason.collectAsState()
    val context = LocalContext.current
    LoadReasonsEffect(viewModel = viewModel)

    CollectReasonsEffect(
        viewModel = viewModel,
        reasonsState = reasons,
    )

    SubmitReasonEffect(
        viewModel = viewModel,
        context = context,
        onDismiss = onDismiss,
    )

    // A new ReasonSelectedAction is built inside the click lambda on every confirm, from the
    // captured viewModel, prescription and reasons state, and is invoked at once.
    ReasonSelector(
        onConfirm = { reason, index ->
            ReasonSelectedAction(
                viewModel = viewModel,
                selectedItem = prescription,
                reasonsState = reasons,
            )(reason, index)
        },
        reasons = reasons.value,
        isLoading = isLoading,
        selectedReason = selectedReason,
        isSubmitted = isSubmitted,
    )
}

/**
 * The defaults (five identical placeholder reasons, and "Error" as the selected text) let this be
 * called with no arguments. CancelReasonBottomSheet passes every value.
 */
@Composable
fun ReasonSelector(
    reasons: ImmutableList<SelfPickupReasons> = List(5) {
        SelfPickupReasons(
            createdAt = "01-01-2000",
            id = 1,
            textEng = "Not Intrested",
        )
    }.toImmutableList(),
    onConfirm: (reason: String, index: Int) -> Unit = { _, _ -> },
    isLoading: Boolean = false,
    isSubmitted: Boolean = false,
    selectedReason: String = "Error",
) {
    // -1 means no row is selected. If the user only types text, onConfirm receives that text with
    // index -1.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    val reasonText = remember { mutableStateOf("") }

    Surface(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        ) {
            // Branch order matters: isSubmitted is checked before isLoading, so when both are true
            // the selected reason is shown instead of the spinner. The form appears only when both
            // are false.
            when {
                isSubmitted -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    ) {
                        StyledText(
                            text = selectedReason,
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
                isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
                else -> {
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        text = stringResource(R.string.zennomex_why_do_you_want_to_do_self_pickup),
                        style = MaterialTheme.typography.displaySmall.copy(
                            color = LocalAppColors.current.primary,
                            fontSize = 20.sp,
                        ),
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    // Rows show only textEng. Tapping a row stores its index and clears any typed
                    // text, but typing afterwards keeps the index, so onConfirm can receive both.
                    ReasonList(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        items = reasons.map { it.textEng }.toImmutableList(),
                        selectedIndex = selectedIndex.intValue,
                        isSelectable = true,
                        onSelect = { index, _ ->
                            selectedIndex.intValue = index
                            reasonText.value = ""
                        },
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    TextField(
                        value = reasonText.value,
                        onValueChange = {
                            reasonText.value = it
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                    // The state is read at click time, so the latest text and index are sent. With
                    // nothing chosen, this sends an empty string and -1 as they are.
                    FilledButton(
                        text = stringResource(id = R.string.zennomex_confirm),
                        onClick = { onConfirm(reasonText.value, selectedIndex.intValue) },
                    )

                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }
    }
}
