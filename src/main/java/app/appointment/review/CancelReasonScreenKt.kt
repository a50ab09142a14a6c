/*
 * Shows either a loading spinner or a sheet of checkable review reasons with a free-text field,
 * both driven by the view model's uiState flow. The sheet keeps the user's ticked reasons and
 * typed text in its own remembered state. On confirm it passes both back to ReviewScreen, which
 * writes them into uiState in one update and then calls onDone. Nothing reaches the view model
 * until the button is pressed.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.SheetSurface as BottomSheetSurface
import button.PrimaryButton as Button
import checkboxes.ReviewCheckbox
import app.common.ScreenContainer
import app.search.TextField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.update
import app.model4.ReviewReason
import theme.LocalAppColors
import androidx.compose.runtime.collectAsState
import app.persistent.toPersistentList

@Composable
fun ReviewScreen(
    modifier: Modifier = Modifier,
    viewModel: FenvoMexViewModel,
    onDone: () -> Unit = {}
) {
    // collectAsState starts from the flow's current value and recomposes this screen on every
    // later emission.
    val uiState by viewModel.uiState.collectAsState()
    ScreenContainer(modifier) {
        // While isLoading is true the sheet leaves composition, so its remembered selection and
        // text are dropped; if loading turns on again after the user has made choices, those
        // choices are lost.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.height(200.dp).fillMaxWidth()
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            Column(
                modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState())
            ) {
                // The reason list and the question both come from the same nested physicianReview
                // object in reviewResponse.
                PhysicianReasonSheet(
                    modifier = Modifier.fillMaxWidth(),
                    reviews = uiState.reviewResponse.physicianReview.reason,
                    title = uiState.reviewResponse.physicianReview.reviewQuestion,
                    onConfirm = { review, reviewList ->
                        viewModel.uiState.update {
                            // The typed text goes into physicianReview.value and the ticked
                            // reasons into physicianSelectedReviewReasons; onDone runs only after
                            // this write, so the caller sees the updated state.
                            it.copy(
                                physicianReview = it.physicianReview.copy(value = review),
                                physicianSelectedReviewReasons = reviewList.toPersistentList(),
                            )
                        }
                        onDone()
                    }
                )
            }
        }
    }
}

@Composable
fun PhysicianReasonSheet(
    modifier: Modifier = Modifier,
    reviews: List<ReviewReason> = emptyList(),
    title: String = stringResource(R.string.vcp_why_do_want_to_cancel_appointment),
    onConfirm: (String, ImmutableList<ReviewReason>) -> Unit = { _, _ -> }
) {
    // State for all the selected items.
    var selectedReviews by remember { mutableStateOf<PersistentList<ReviewReason>>(v00.i_2.v) }
    // Holds the free-text answer, which starts empty and is sent as the first argument of
    // onConfirm.
    var reviewTextState by remember { mutableStateOf("") }

    BottomSheetSurface(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.height(24.dp))

            // With no reasons, only the title, the text field and the button are shown.
            if (reviews.isNotEmpty()) {
                // The fixed 300dp height gives the lazy list bounded height inside the vertically
                // scrolling Column; Compose rejects a lazy list measured with unbounded height in
                // the same direction.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    items(reviews.size) { index ->
                        val review = reviews[index]
                        Spacer(modifier = Modifier.height(16.dp))
                        // Membership is decided by ReviewReason's equals, so two reasons that
                        // compare equal are checked and unchecked together.
                        val isChecked = selectedReviews.contains(review)
                        val textStyle = MaterialTheme.typography.body1.copy(
                            color = LocalAppColors.current.primary,
                            fontSize = 18.sp
                        )
                        ReviewCheckbox(
                            text = review.reason,
                            checked = isChecked,
                            // Adds the reason to the selection when checked, removes it otherwise.
                            onCheckedChange = { checked ->
                                selectedReviews = if (checked) {
                                    // Persistent add and remove return new lists rather than
                                    // changing the old one, and assigning the result to
                                    // selectedReviews is what makes the rows recompose with new
                                    // check marks; remove drops only the first equal element.
                                    selectedReviews.add(review)
                                } else {
                                    selectedReviews.remove(review)
                                }
                            },
                            contentPadding = PaddingValues(start = 8.dp),
                            textStyle = textStyle
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Divider(
                            modifier = Modifier.height(1.dp),
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // singleLine keeps the answer on one line; every keystroke replaces reviewTextState.
            TextField(
                modifier = Modifier,
                value = reviewTextState,
                onValueChange = { reviewTextState = it },
                singleLine = true,
                isError = false,
                placeholder = { Text(text = "") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
            )

            Spacer(modifier = Modifier.height(24.dp))
            // The button's enabled flag is the constant true, so confirming with no ticked reasons
            // and empty text calls onConfirm with an empty list and empty string.
            Button(
                text = stringResource(R.string.vcp_confirm),
                onClick = { onConfirm(reviewTextState, selectedReviews) },
                modifier = Modifier,
                enabled = true
            )
        }
    }
}
