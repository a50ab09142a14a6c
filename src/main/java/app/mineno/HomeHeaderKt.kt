/*
 * Renders the home screen's top row: a profile avatar, the user's name above a localized
 * welcome-back line, and a notification icon. The composable keeps no state of its own. It reads
 * the given UserProfile and passes taps to the two callbacks, which do nothing by default.
 */
package app.mineno

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.health2.UserProfile
import app.ui.theme.AppTheme
import app.ui.widgets.ProfileAvatar
import ae.torvevik.pura.R

@Composable
fun HomeHeader(
    modifier: Modifier = Modifier,
    user: UserProfile,
    onNotificationClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge flag is true when either city field matches, compared without regard to case:
        // city against the English literal, or cityArabic against the escaped literal. A profile
        // with only one of the two fields set can still get the badge.
        val isAuhUser = user.city.equals(
            "Abu Dhabi", ignoreCase = true
        ) || user.cityArabic.equals(
            "\u0627\u0628\u0648\u0638\u0628\u064a", ignoreCase = true
        )

        ProfileAvatar(
            onClick = onProfileClick,
            showBadge = isAuhUser,
            imageUrl = user.photoPath,
        )
        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f lets the text column take all the width left after the avatar, the spacer and
        // the icon, which pushes the icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.name, fontSize = 16.sp, lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.pura_welcome_back),
                style = MaterialTheme.typography.displaySmall,
                fontSize = 20.sp, lineHeight = 25.sp
            )
        }

        // The icon is aligned to Top rather than the row's vertical centering, so it sits at the
        // row's top edge instead of its middle.
        Icon(
            tint = AppTheme.colors.icon,
            modifier = Modifier
                .align(Alignment.Top)
                .clickable { onNotificationClick() },
            painter = painterResource(R.drawable.pura_ic_home_notification),
            contentDescription = "Notification"
        )
    }
}
