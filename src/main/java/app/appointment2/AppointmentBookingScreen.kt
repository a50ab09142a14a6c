/*
 * Shows a doctor's profile card for booking: the physician's experience, languages and about text,
 * then a horizontal strip of time chips for the given date, and a book button in the footer.
 * Tapping a chip stores its position in remembered local state. That single value highlights the
 * matching chip, enables the footer button, and goes with a call to onSelectSlot carrying the
 * tapped Slot. The book button passes the whole SlotMain to onBook, so the caller learns which
 * slot was chosen only through onSelectSlot.
 */
package app.appointment2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.CallNowButton
import app.doctor.ui.DoctorCardLayout
import app.doctor.ui.ExperienceText
import app.doctor.ui.LanguagesLine
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.res.stringResource
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import id.Divider
import id.Text
import app.ui.timeslot.TimeSlotHeader
import rb.formatTime
import kotlinx.collections.immutable.toImmutableList
import app.model4.Slot
import app.model4.SlotMain
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState

/**
 * Doctor card that lists available time slots and handles selection and booking callback.
 * Invokes [onSelectSlot] with the tapped [Slot] and [onBook] with [slotMain] once the user triggers booking.
 */
@Composable
fun SlotPicker(
    modifier: Modifier = Modifier,
    appointmentDate: String,
    slotMain: SlotMain,
    onSelectSlot: (Slot) -> Unit,
    onBook: (SlotMain) -> Unit = { /* no-op */ }
) {
    val scrollState = rememberLazyListState()
    // Holds the position in slotMain.slots of the last tapped chip. -1 means nothing is picked
    // yet, which keeps the footer button disabled until the first tap.
    val selectedSlotIndex = remember { mutableIntStateOf(-1) }

    DoctorCardLayout(
        modifier = modifier,
        physician = slotMain.physician,
        isFavouriteVisible = false,
        header = {
            ExperienceText(experienceYears = slotMain.physician.experience)
        },
        rating = {
            LanguagesLine(slotMain.physician.languages.toImmutableList())
        },
        description = {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.vcp_about_me),
                style = AppTypographyLocal.current.TextMediumBold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = slotMain.physician.about,
                style = AppTypographyLocal.current.TextSmallMedium
            )
            Spacer(modifier = Modifier.height(15.dp))
            Divider(
                modifier = Modifier.height(1.dp),
                color = AppColorSchemeLocal.current.g(),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.height(15.dp))
            Row {
                Text(
                    text = stringResource(R.string.vcp_available_time),
                    style = AppTypographyLocal.current.TextMediumBold
                )
                // The weighted spacer absorbs the leftover row width, so the title stays at the
                // start and the date is pushed to the far end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = appointmentDate,
                    style = AppTypographyLocal.current.TextSmallMedium
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            LazyRow(
                modifier = Modifier,
                state = scrollState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // There is one item for every entry in the full list, including invalid slots.
                // Those render nothing but still keep their index, so with slots [invalid, valid],
                // tapping the only visible chip stores 1.
                items(slotMain.slots.size) { index ->
                    // Only valid slots are rendered
                    if (slotMain.slots[index].isValidSlot) {
                        // The click stores the index before reporting the slot, so this chip
                        // recomposes highlighted, every other chip loses its highlight, and the
                        // Slot at that same index is passed upward.
                        TimeSlotHeader.showTimeLabel(
                            s = formatTime(slotMain.slots[index].slotDatetime),
                            highlighted = index == selectedSlotIndex.intValue,
                            onClick = {
                                selectedSlotIndex.intValue = index
                                onSelectSlot(slotMain.slots[index])
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        },
        footer = {
            CallNowButton(
                onClick = { onBook(slotMain) },
                text = stringResource(R.string.vcp_book_now),
                enabled = selectedSlotIndex.intValue != -1
            )
        }
    )
}
