/*
 * Renders one notification as a clickable row, with a circular accent-coloured icon on the left
 * and a column of title, body text and timestamp on the right. The timestamp comes from parsing
 * the item's dateTime string. With showDate, it shows the day with an ordinal suffix, the full
 * month name, the year and the 12-hour time. Without it, only the time is shown. The read flag
 * picks the colour of the title and timestamp, and the ordinal of the notification type picks the
 * icon. A tap anywhere on the row hands the whole item back through onItemClick.
 */
package app.notification2

import ae.torvevik.pura.R
import app.util3.CommonHelpers.Companion.parseZonedDateTime
import app.util3.AppColorSchemeLocal
import app.ui.theme.AppTheme
import app.ui.theme.LocalExtendedColors
import notification.NotificationItem
import app.common.PainterIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter

object NotificationRow {
    @Composable
    fun render(
        notification: NotificationItem,
        onItemClick: (NotificationItem) -> Unit,
        showDate: Boolean = true
    ) {

        // The value is kept in saveable state, but both branches below reassign it on every
        // composition, so the shown text follows the current notification and showDate.
        val timeText = rememberSaveable { mutableStateOf("") }

        // Only the title and the timestamp use this colour; the body text keeps the style's
        // default colour.
        val textColor = if (notification.isRead) {
            AppColorSchemeLocal.current.readTextColor
        } else {
            LocalExtendedColors.current.accent
        }
        val dateTime = notification.dateTime

        if (showDate) {
            // "dd" pads the day to two digits, so the first two characters are always the day,
            // which the replaceRange below relies on.
            timeText.value = dateTime.parseZonedDateTime()
                .format(DateTimeFormatter.ofPattern("dd MMMM uuuu, h:mm a"))


            val day =
                dateTime.parseZonedDateTime().getDayOfMonth()

            // Days 11, 12 and 13 are not listed, so they fall to "th" and 12 becomes "12th", while
            // 22 becomes "22nd".
            val suffix = when (day) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
            // For day 5 this is "5th". It replaces the padded "05", so the string grows by the
            // suffix while the month, year and time after it stay untouched.
            val uDate = day.toString() + suffix


            // The formatted text starts with the two-digit day; swap it for the suffixed day
            timeText.value = timeText.value.replaceRange(0, 2, uDate)
        } else {
            // The time uses the 12-hour clock with its AM/PM marker.
            timeText.value =
                dateTime.parseZonedDateTime()
                    .format(DateTimeFormatter.ofPattern("h:mm a"))
        }

        // Icon chosen by the position of the notification type
        val painter = when (notification.notificationTypeId.ordinal) {
            // Ordinals 0 and 9, and any above 16, match no branch and fall through to the else
            // icon.
            1 -> R.drawable.pura_ic_challenge_assignment

            2, 12, 13 -> R.drawable.pura_ic_user_assessment

            3, 14, 15, 16 -> R.drawable.pura_ic_cybevel_upload

            4 -> R.drawable.pura_ic_cybevel_upload_discard

            5 -> R.drawable.pura_ic_profile_completed

            6, 7 -> R.drawable.pura_ic_goal_completion

            8 -> R.drawable.pura_ic_cybevel_upload_mark

            10, 11 -> R.drawable.pura_ic_complete_profile_reminder

            else -> R.drawable.pura_ic_is_announcement
        }

        val typography = AppTheme.typography

        Row(
            modifier = Modifier
                .clickable { onItemClick(notification) }
        ) {

            // The circle has a fixed 73 dp size with the icon centred, so the icon column has the
            // same width on every row whatever the drawable's size.
            Box(
                modifier = Modifier
                    .size(73.dp)
                    .background(LocalExtendedColors.current.accent, CircleShape),
                contentAlignment = Alignment.Center
            ) {

                PainterIcon(painter = painterResource(painter))

            }
            // weight(1f) gives the text column all the width left after the icon, and the 15 dp
            // start padding keeps the text off the circle.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp)
            ) {

                Text(
                    text = notification.title,
                    color = textColor,
                    style = typography.titleSmall.copy(
                        fontSize = 18.sp
                    )
                )

                Spacer(
                    modifier = Modifier.height(
                        10.dp
                    )
                )

                Text(
                    text = notification.text,
                    style = typography.titleSmall.copy(
                        fontSize = 14.sp
                    )
                )

                Spacer(
                    modifier = Modifier.height(
                        10.dp
                    )
                )

                Text(
                    text = timeText.value,
                    color = textColor,
                    style = typography.titleSmall.copy(
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}
