/*
 * Shows a bottom sheet that asks the user to rate a finished appointment on two star scales, with
 * the physician's summary and the call duration above them. RatingAppointmentBottomSheet reads
 * FenvoMexViewModel's uiState, starts loading the appointment details once, and shows a spinner
 * while isLoading is true. When loading ends, it passes the questions, star settings, physician
 * and duration from that state to RatingContent. RatingContent reports each star change back
 * through callbacks, which write the value into uiState as a Float.
 */
package app.appointment.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.material.Surface
import app.common.PaddedContent
import app.common.ProfileImage
import app.buttons.FilledButton
import app.ui.card.StarRating
import app.doctor.ui.PhysicianSummary
import app.fenvomex.FenvoMexUiState
import app.review.getAppointmentDetailCoroutine
import app.model.Physician
import app.theme.LocalAppColors
import ae.torvevik.pura.R

@Composable
fun RatingAppointmentBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: FenvoMexViewModel,
    appointmentId: Long,
    onDismiss: () -> Unit = {}
) {
    // Collecting the flow as Compose state makes the sheet recompose whenever the view model
    // changes uiState, for example when loading ends or a rating is stored.
    val state = viewModel.uiState.collectAsState()
    // The Unit key runs this block only once each time the sheet enters composition. The
    // appointment id is set before the fetch starts. The fetch is launched in viewModelScope, not
    // in this effect's scope, so it is not cancelled if the sheet leaves composition first.
    LaunchedEffect(Unit) {
        viewModel.setAppointmentId(appointmentId)
        viewModel.viewModelScope.launch {
            getAppointmentDetailCoroutine(viewModel)
        }
    }

    PaddedContent(modifier, 0.dp) {
        // While loading, a fixed 200dp box holds the spinner, so the sheet keeps a visible height
        // before any content exists.
        if (state.value.isLoading) {
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
            ) {

                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            Column(modifier = modifier.fillMaxWidth()) {
                // The questions and star settings come from reviewResponse, and duration comes
                // from the state. None of these are read while isLoading is true.
                RatingContent(
                    Modifier,
                    uiState = state.value,
                    onSubmit = onDismiss,
                    physician = state.value.appointment.physician,
                    firstQuestion = state.value.reviewResponse.physicianReview.ratingQuestion,
                    secondQuestion = state.value.reviewResponse.puraReview.ratingQuestion,
                    duration = state.value.duration,
                    onFirstRating = { rating ->
                        viewModel.uiState.update {
                            // update replaces the state atomically with a copy. A tap on the
                            // fourth star, for example, stores physicianRating = 4.0f.
                            it.copy(physicianRating = rating.toFloat())
                        }
                    },
                    onSecondRating = { rating ->
                        viewModel.uiState.update {
                            // This is the same path as the first rating, but the value is stored
                            // in puraRating.
                            it.copy(puraRating = rating.toFloat())
                        }
                    }
                )
            }
        }
    }
}

/**
 * RatingContent holds no state of its own. It draws what it is given and reports each star change
 * as an Int through onFirstRating or onSecondRating.
 */
@Composable
fun RatingContent(
    modifier: Modifier = Modifier,
    uiState: FenvoMexUiState = FenvoMexUiState(),
    onSubmit: () -> Unit = {},
    physician: Physician,
    firstQuestion: String = stringResource(R.string.vcp_why_do_want_to_cancel_appointment),
    secondQuestion: String = stringResource(R.string.vcp_why_do_want_to_cancel_appointment),
    duration: String = "10 min",
    onFirstRating: (Int) -> Unit = {},
    onSecondRating: (Int) -> Unit = {}
) {
    Surface(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The weight of 1f gives the summary all the row width that the 90dp profile image
                // does not use.
                PhysicianSummary(
                    Modifier.weight(1f), physician = physician
                )
                ProfileImage(
                    modifier = Modifier.size(90.dp),
                    imageUrl = physician.profileImage
                )
            }
            Spacer(modifier =  Modifier.height(24.dp))
            Text(
                stringResource(R.string.vcp_call_duration),
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.secondaryVariant,
                    fontSize = 12.sp
                )
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                duration,
                style = MaterialTheme.typography.body1.copy(color = LocalAppColors.current.primaryText)
            )

            Spacer(modifier =  Modifier.height(24.dp))
            // This divider is drawn in the theme's background colour, so it shows as a thin break
            // between sections.
            Divider(
                modifier = Modifier.height(1.dp),
                color = MaterialTheme.colors.background
            )
            Spacer(modifier =  Modifier.height(24.dp))
            Text(firstQuestion, style = MaterialTheme.typography.h3)
            Spacer(modifier =  Modifier.height(16.dp))
            // The number of stars and the rating shown at first both come from physicianReview in
            // uiState, not from the physicianRating value stored by the callback.
            StarRating(
                Modifier,
                count = uiState.reviewResponse.physicianReview.numberOfStar,
                rating = uiState.reviewResponse.physicianReview.defaultRating,
                onRatingChanged = onFirstRating
            )

            Spacer(modifier =  Modifier.height(24.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = MaterialTheme.colors.background
            )
            Spacer(modifier =  Modifier.height(24.dp))
            Text(secondQuestion, style = MaterialTheme.typography.h3)
            Spacer(modifier =  Modifier.height(16.dp))
            // The second scale reads its star count and rating shown at first from puraReview.
            StarRating(
                Modifier,
                count = uiState.reviewResponse.puraReview.numberOfStar,
                rating = uiState.reviewResponse.puraReview.defaultRating,
                onRatingChanged = onSecondRating
            )
            Spacer(modifier =  Modifier.height(24.dp))
            // Next only calls onSubmit. From the bottom sheet, that is the onDismiss it was given.
            FilledButton(
                text = stringResource(R.string.vcp_next),
                onClick = onSubmit,
                modifier = Modifier
            )
        }
    }
}
