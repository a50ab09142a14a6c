package app.doctor.ui

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.model.CheckInStatus
import app.model.Physician
import app.ui.theme.LocalExtendedColors

/*
 * The appointment-card forms of DoctorCardLayout that the appointment lists call, and the status
 * label they show, on top of DoctorCardKt's card.
 */

/**
 * An appointment's card in a list: the doctor with the heart shown when [isLike]; the doctor heads
 * the card, as in the telehealth home's form, then the appointment's [content]; a click opens the
 * appointment and the heart likes or unlikes.
 */
@Composable
internal fun DoctorCardLayout(
    physician: Physician,
    isLike: Boolean,
    onClick: () -> Unit,
    onLikeClick: (Physician) -> Unit,
    content: @Composable () -> Unit,
) = DoctorCardLayout(
    physician = physician,
    isFavouriteVisible = isLike,
    onClick = onClick,
    header = {
        DoctorSection(physician = physician)
        content()
    },
    onDoctorSelected = onLikeClick,
)

/**
 * The telehealth home's form: the heart shown when [isClickable] hands the doctor to [onClick], a
 * tap on the card calls [onCall]. The doctor heads the card, as the compiled form of this card
 * (ConstraintLayoutContent) lays it out, then [detailsContent]; [footerContent] closes it.
 */
@Composable
internal fun DoctorCardLayout(
    modifier: Modifier,
    physician: Physician,
    isClickable: Boolean,
    onClick: (Physician) -> Unit,
    onCall: () -> Unit,
    detailsContent: @Composable () -> Unit = {},
    footerContent: @Composable () -> Unit = {},
) = DoctorCardLayout(
    modifier = modifier,
    physician = physician,
    isFavouriteVisible = isClickable,
    onClick = onCall,
    header = {
        DoctorSection(physician = physician)
        detailsContent()
    },
    footer = footerContent,
    onDoctorSelected = onClick,
)

/**
 * The available-doctors list's form (LazyItemContent): [contentItem] and [supportingItem] are
 * composables in compiled form, drawn where the booking card draws the experience and languages;
 * the card closes with the call-now button, disabled when [buttonDisabled]; the heart hands the
 * doctor to [onSelect].
 */
@Composable
internal fun DoctorCardLayout(
    item: Physician,
    buttonDisabled: Boolean,
    actionButtonClicked: () -> Unit,
    contentItem: (Composer, Int) -> Unit,
    supportingItem: (Composer, Int) -> Unit,
    onSelect: (Physician) -> Unit,
) = DoctorCardLayout(
    physician = item,
    header = { contentItem(currentComposer, 0) },
    rating = { supportingItem(currentComposer, 0) },
    footer = { CallNowButton(enabled = !buttonDisabled, onClick = actionButtonClicked) },
    onDoctorSelected = onSelect,
)

/** The text of an appointment's status label. */
@Composable
internal fun StatusLabel(status: CheckInStatus): String = stringResource(
    when (status) {
        CheckInStatus.CONFIRMED -> R.string.vcp_confirmed
        CheckInStatus.CHECKIN -> R.string.vcp_check_in
        CheckInStatus.BLOCKED -> R.string.vcp_blocked
        CheckInStatus.COMPLETED, CheckInStatus.FINALIZED -> R.string.vcp_completed
        CheckInStatus.CANCELED -> R.string.vcp_canceled
        CheckInStatus.PENDING -> R.string.vcp_pending
        CheckInStatus.NO_SHOW -> R.string.vcp_no_show
        CheckInStatus.IN_PROGRESS -> R.string.vcp_in_progress
        CheckInStatus.RESCHEDULED -> R.string.vcp_rescheduled
    }
)

/** The colour of an appointment's status label: done is success, called off is alert, else pending. */
@Composable
internal fun StatusColor(status: CheckInStatus): Color = when (status) {
    CheckInStatus.CONFIRMED, CheckInStatus.CHECKIN, CheckInStatus.COMPLETED, CheckInStatus.FINALIZED,
    CheckInStatus.IN_PROGRESS -> LocalExtendedColors.current.successStatus
    CheckInStatus.CANCELED, CheckInStatus.NO_SHOW, CheckInStatus.BLOCKED -> LocalExtendedColors.current.alertStatus
    CheckInStatus.PENDING, CheckInStatus.RESCHEDULED -> LocalExtendedColors.current.pendingStatus
}
