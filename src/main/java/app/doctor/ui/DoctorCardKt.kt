/*
 * Builds a doctor card and the small composables that fill its slots. DoctorCardLayout wraps
 * everything in an AppCard. Its first row is a constraint layout that pins the slot content to the
 * start edge and the doctor item to the end edge, and description and footer follow below it. The
 * other functions are slot fillers: labels, a call button, slot columns, the doctor's image and
 * rating, summary text, experience and languages. Two CheckInStatus extensions map every status
 * constant to a colour and a label.
 */
package app.doctor.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.buttons.FilledButton.drawFilledButton
import app.model.CheckInStatus
import app.model.Physician
import app.ui.card.AppCard
import app.common.ProfileImage as RemoteImage
import app.ui.modifier.simpleClickable as withClickAction
import app.ui.theme.LocalExtendedColors
import kotlinx.collections.immutable.ImmutableList

/**
 * Every slot defaults to an empty lambda, so callers fill only the parts they need. The card's
 * click handler covers the whole column, while onDoctorSelected goes only to the overlay on the
 * right. Children are emitted top to bottom: the constraint row, then description and footer, then
 * an 8dp spacer at the bottom.
 */
@Composable
internal fun DoctorCardLayout(
    modifier: Modifier = Modifier,
    physician: Physician,
    isFavouriteVisible: Boolean = true,
    onClick: () -> Unit = {},
    header: @Composable () -> Unit = {},
    patientInQueue: @Composable () -> Unit = {},
    date: @Composable () -> Unit = {},
    rating: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    onDoctorSelected: (Physician) -> Unit = {},
) {
    AppCard(
        modifier = modifier,
    ) {
        // The click modifier comes before padding, so the padded margin inside the card also
        // responds to onClick.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .withClickAction { onClick() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Both references link their top to the parent's top, so the slot block and the
                // doctor item start on the same line. One is anchored to the start edge and the
                // other to the end edge.
                val (slots, doctorItem) = createRefs()
                // The four slot lambdas are handed to ContentWrapper, and the value it returns is
                // called immediately through the trailing parentheses.
                ContentWrapper(
                    modifier = Modifier.constrainAs(slots) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                    headerContent = header,
                    bodyContent = patientInQueue,
                    footerContent = date,
                    trailingContent = rating,
                    changed = 0,
                    defaultFlag = 0,
                )()
                // isFavouriteVisible is passed through under the parameter name isLiked.
                ConstraintLayoutOverlay(
                    modifier = Modifier.constrainAs(doctorItem) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                    state = physician,
                    isLiked = isFavouriteVisible,
                    optimizationBlock = onDoctorSelected,
                )
            }
            // The description and footer are placed below the constraint row, so their height adds
            // to the card rather than overlapping the top row.
            ConstraintLayoutWrapper(
                modifier = Modifier.fillMaxWidth(),
                slot1 = description,
                slot2 = footer,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Both defaults are read during composition, from string resources and the LocalExtendedColors
 * composition local. The 4dp spacer is emitted into the caller's layout before the coloured box,
 * not inside it. Because background comes before padding, the colour and small shape cover the
 * padded area.
 */
@Composable
internal fun ColoredLabel(
    text: String = stringResource(R.string.vcp_confirmed),
    color: Color = LocalExtendedColors.current.alertStatus,
) {
    Spacer(modifier = Modifier.height(4.dp))
    Column(
        modifier = Modifier
            .background(color, MaterialTheme.shapes.small)
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .withClickAction {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = LocalExtendedColors.current.labelText,
                fontSize = 12.sp,
            ),
        )
    }
}

/**
 * Puts an 8dp gap above a full-width filled button and forwards enabled and onClick unchanged.
 */
@Composable
internal fun CallNowButton(
    enabled: Boolean = true,
    text: String = stringResource(R.string.vcp_call_now),
    onClick: () -> Unit = {},
) {
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        drawFilledButton(
            text = text,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
        )
    }
}

/**
 * The caller's modifier is extended with fillMaxWidth and wrapContentHeight on the outer column.
 * Inside it, an 8dp spacer comes first, then the slots in the order second, first, third, fourth.
 */
@Composable
internal fun FourSlotColumn(
    modifier: Modifier = Modifier,
    first: @Composable () -> Unit = {},
    second: @Composable () -> Unit = {},
    third: @Composable () -> Unit = {},
    fourth: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            // The second slot is placed above the first one.
            second()
            first()
            third()
            fourth()
        }
    }
}

/**
 * Stacks the two slots in the given order with no spacing, at full width and content height.
 */
@Composable
internal fun TwoSlotColumn(
    modifier: Modifier = Modifier,
    first: @Composable () -> Unit = {},
    second: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        first()
        second()
    }
}

/**
 * Shows the resource label "appointment date" in the secondary colour above the time text in the
 * highlight colour. Both are 12sp with 4dp gaps above, between and below.
 */
@Composable
internal fun AppointmentSlot(
    time: String = "Wed 08:00-08:30 PM",
    type: String = "Online",
    disabled: Boolean = true,
) {
    Column {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.vcp_appointment_date),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = time,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = LocalExtendedColors.current.highlightText,
                fontSize = 12.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * The column is end-aligned, so the heart, photo and rating row line up on the right edge.
 */
@Composable
internal fun DoctorListItem(
    modifier: Modifier = Modifier,
    physician: Physician,
    isFavouriteVisible: Boolean = true,
    onLikeClick: (Physician) -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        // The heart appears only when isFavouriteVisible is true. Its icon follows
        // physician.isLiked, and a tap only reports the physician to onLikeClick. The icon changes
        // only when a physician with an updated isLiked is passed back in.
        if (isFavouriteVisible) {
            Image(
                painter = painterResource(
                    if (physician.isLiked) {
                        R.drawable.vcp_ic_filled_favourite
                    } else {
                        R.drawable.vcp_ic_default_favourite
                    }
                ),
                contentDescription = "Favourite Doctor Icon",
                modifier = Modifier.clickable { onLikeClick(physician) },
            )
        }
        // Shows the profile image URL at 80dp square, using the doctor placeholder drawable as the
        // placeholder painter.
        RemoteImage(
            modifier = Modifier.size(80.dp),
            imageUrl = physician.profileImage,
            placeholder = painterResource(R.drawable.vcp_ic_doctor_placeholder),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.vcp_ic_rating_star),
                contentDescription = "Rating Star Icon",
                modifier = Modifier.width(16.dp).height(19.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = buildAnnotatedString {
                    // This renders as "<rating> <reviews text>", with only the reviews text in
                    // the primary container colour: the app's scheme (Material 2) gives it as
                    // primaryVariant; Material 3's own scheme is not set by the theme.
                    append(physician.rating)
                    append(" ")
                    withStyle(SpanStyle(color = androidx.compose.material.MaterialTheme.colors.primaryVariant)) {
                        // When there are zero reviews, the plain string is used instead of the
                        // plural, so 0 gives vcp_doctor_reviews. A count of 3 goes to the plural
                        // resource instead.
                        val reviewsCount = physician.reviewsCount
                        append(
                            if (reviewsCount == 0) {
                                stringResource(R.string.vcp_doctor_reviews)
                            } else {
                                // reviewsCount is passed twice: the first picks the plural form
                                // and the second fills the format argument, so 3 selects the
                                // "other"-style form with 3 inserted.
                                pluralStringResource(R.plurals.vcp_doctor_reviews, reviewsCount, reviewsCount)
                            }
                        )
                    }
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Only the outer column takes the caller's modifier; the summary gets a bare Modifier. An 8dp gap
 * comes before it.
 */
@Composable
fun DoctorSection(modifier: Modifier = Modifier, physician: Physician) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Spacer(modifier = Modifier.height(8.dp))
        PhysicianSummary(modifier = Modifier, physician = physician)
    }
}

/**
 * Each line is capped at one line: the speciality first in bodyLarge, then the display name at
 * 16sp in the highlight colour. The trailing 4dp spacer leaves room below the name.
 */
@Composable
fun PhysicianSummary(modifier: Modifier, physician: Physician) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = physician.specialityNameDisplay,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = physician.physicianDisplayName,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                color = LocalExtendedColors.current.highlightText,
                fontSize = 16.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * The text is built by plain concatenation: label, space, number, space, plural word. For example,
 * experienceYears = 5 gives "<experience> 5 <years form for 5>". The plural is resolved with count
 * only and no format arguments, so it supplies just the word. 5 is only the default value.
 */
@Composable
fun ExperienceText(experienceYears: Int = 5) {
    Column {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.vcp_experience) + " " + experienceYears + " " +
                    pluralStringResource(
                        id = R.plurals.vcp_experience_years,
                        count = experienceYears
                    ),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * An empty list emits nothing at all, not even the spacer. Otherwise the entries are joined with "
 * | ", so [English, Arabic] shows "English | Arabic".
 */
@Composable
fun LanguagesLine(languages: ImmutableList<String>) {
    if (languages.isNotEmpty()) {
        Column {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = languages.joinToString(" | "),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * The when has no else branch, so every enum constant must be listed and a new constant will not
 * compile until it is mapped. Confirmed, check-in, completed and finalized share the success
 * colour. Blocked and canceled share the alert colour, and pending, in progress and rescheduled
 * share the pending colour. No-show is the only status that uses the theme's secondary colour.
 */
@Composable
internal fun CheckInStatus.StatusColor(): Color {
    val extendedColors = LocalExtendedColors.current
    return when (this) {
        CheckInStatus.CONFIRMED -> extendedColors.successStatus
        CheckInStatus.CHECKIN -> extendedColors.successStatus
        CheckInStatus.BLOCKED -> extendedColors.alertStatus
        CheckInStatus.COMPLETED -> extendedColors.successStatus
        CheckInStatus.CANCELED -> extendedColors.alertStatus
        CheckInStatus.FINALIZED -> extendedColors.successStatus
        CheckInStatus.PENDING -> extendedColors.pendingStatus
        CheckInStatus.NO_SHOW -> MaterialTheme.colorScheme.secondary
        CheckInStatus.IN_PROGRESS -> extendedColors.pendingStatus
        CheckInStatus.RESCHEDULED -> extendedColors.pendingStatus
    }
}

/**
 * Like StatusColor, this is exhaustive with no else branch. FINALIZED and COMPLETED both show the
 * "completed" string, so those two statuses look the same to the user.
 */
@Composable
internal fun CheckInStatus.StatusLabel(): String {
    return when (this) {
        CheckInStatus.CONFIRMED -> stringResource(R.string.vcp_confirmed)
        CheckInStatus.CHECKIN -> stringResource(R.string.vcp_check_in)
        CheckInStatus.BLOCKED -> stringResource(R.string.vcp_blocked)
        CheckInStatus.COMPLETED -> stringResource(R.string.vcp_completed)
        CheckInStatus.CANCELED -> stringResource(R.string.vcp_canceled)
        CheckInStatus.FINALIZED -> stringResource(R.string.vcp_completed)
        CheckInStatus.PENDING -> stringResource(R.string.vcp_pending)
        CheckInStatus.NO_SHOW -> stringResource(R.string.vcp_no_show)
        CheckInStatus.IN_PROGRESS -> stringResource(R.string.vcp_in_progress)
        CheckInStatus.RESCHEDULED -> stringResource(R.string.vcp_rescheduled)
    }
}
