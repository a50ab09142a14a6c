/*
 * Shows a review-reason sheet for an appointment, or a spinner while the view model's state is
 * loading. The screen reads the question and reason options from the view model state and passes
 * them to CancelReasonSheet. The sheet keeps the checked reasons and typed text in its own
 * remembered state. It hands them out only through onConfirm. The screen's onConfirm then writes
 * them back into the same state flow and calls onBack, in that order.
 */
package app.appointment.review

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.PrimaryButton
import checkboxes.ReviewCheckbox as CheckboxWithLabel
import app.persistent.toPersistentList
import app.common.PaddedContent
import app.search.TextField as AppTextField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import app.model4.ReviewReason
import app.ui3.SheetSurface as FitHeightBottomSheet
import theme.LocalAppColors

@Composable
fun FenvoMexScreen(
    modifier: Modifier = Modifier,
    viewModel: FenvoMexViewModel,
    onBack: () -> Unit = {}
) {
    // collectAsState subscribes to the flow, so every new state emitted by the view model
    // recomposes this screen.
    val uiState by viewModel.uiState.collectAsState()
    PaddedContent(modifier, 0.dp) {
        // Copying the delegated state into a local value lets both branches below read one
        // snapshot of it.
        val uiStateValue = uiState
        // While loading, only a 200 dp box with a centered spinner is drawn, so the sheet and its
        // callbacks do not exist yet.
        if (uiStateValue.isLoading) {
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        } else Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The options and question are read from reviewResponse.puraReview, but confirmed
            // answers are written to the separate puraReview and puraSelectedReviewReasons fields.
            CancelReasonSheet(
                modifier = Modifier.fillMaxWidth(),
                items = uiStateValue.reviewResponse.puraReview.reason,
                reviewText = uiStateValue.reviewResponse.puraReview.reviewQuestion,
                onConfirm = { review, reviews ->
                    run {
                        // update swaps the whole state through copy, so other fields stay as they
                        // were; it reruns the lambda if the value changed meanwhile.
                        viewModel.uiState.update {
                            it.copy(
                                puraReview = it.puraReview.copy(value = review),
                                puraSelectedReviewReasons = reviews.toPersistentList()
                            )
                        }
                        // onBack runs only after update returns, so the answer is already in the
                        // state when the caller navigates away.
                        onBack()
                    }
                },
            )
        }
    }
}

@Composable
fun CancelReasonSheet(
    modifier: Modifier = Modifier,
    items: List<ReviewReason> = emptyList(),
    reviewText: String = stringResource(R.string.vcp_why_do_want_to_cancel_appointment),
    onConfirm: (String, ImmutableList<ReviewReason>) -> Unit = { _, _ -> },
) {
    // These values live only while the sheet stays in the composition; they start as an empty
    // string and an empty list every time it is composed anew.
    val selectedReviewText = remember { mutableStateOf("") }
    // A persistent list returns a new instance on add or remove. Assigning that instance to the
    // state is what triggers recomposition of the checkboxes.
    val selectedReviewReasons = remember {
        mutableStateOf(
            persistentListOf<ReviewReason>()
        )
    }
    FitHeightBottomSheet(
        modifier = modifier.fillMaxWidth(),
        content = {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)
            ) {
                Text(
                    text = reviewText,
                    modifier = Modifier,
                    style = MaterialTheme.typography.h3
                )
                Spacer(Modifier.height(24.dp))
                // With no reasons, the list is skipped and the sheet shows just the question, text
                // field and button.
                if (items.isNotEmpty()) {
                    // The fixed 300 dp height is needed because the parent column scrolls
                    // vertically. A lazy list given unbounded height in that direction fails at
                    // layout.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Checked state uses contains, which compares with equals. Two equal
                        // entries in items would therefore show and toggle as one selection.
                        items(items.size) { index ->
                            val reason = items[index]
                            Spacer(Modifier.height(16.dp))
                            CheckboxWithLabel(
                                text = reason.reason,
                                checked = selectedReviewReasons.value.contains(reason),
                                onCheckedChange = { checked ->
                                    // Adds or removes the reason from the current selection
                                    selectedReviewReasons.value = if (checked) {
                                        selectedReviewReasons.value.add(reason)
                                    } else {
                                        // remove drops only the first equal element and returns a
                                        // new list, leaving the old one untouched.
                                        selectedReviewReasons.value.remove(reason)
                                    }
                                },
                                textStyle = MaterialTheme.typography.body1.copy(
                                    color = LocalAppColors.current.textColor,
                                    fontSize = 18.sp
                                ),
                                contentPadding = PaddingValues(start = 8.dp)
                            )
                            Spacer(Modifier.height(16.dp))
                            Divider(
                                modifier = Modifier.height(1.dp),
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The typed text is free-form and optional. If the user never types, confirm
                // passes an empty string.
                AppTextField(
                    modifier = Modifier,
                    value = selectedReviewText.value,
                    onValueChange = { selectedReviewText.value = it },
                    enabled = true,
                    singleLine = false,
                    placeholder = ReasonHereComposables.reasonHereLambda,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                )
                Spacer(Modifier.height(24.dp))
                // The button is always enabled, so confirming with nothing chosen sends an empty
                // string and an empty list.
                PrimaryButton(
                    text = stringResource(R.string.vcp_confirm),
                    onClick = { onConfirm(selectedReviewText.value, selectedReviewReasons.value) },
                    modifier = Modifier,
                    enabled = true
                )
            }
        },
    )
}
