/*
 * Draws one ranking row for a UserRank: the rank number, a circular profile image, the display
 * name and the achieved value, laid out inside a card. The row is highlighted when currentRank
 * equals the entry's rank. In that case it uses the highlight text and background colors and a 1
 * dp primary outline, and shows the localized "you" string instead of the display name. Every row
 * whose rank differs from currentRank is followed by a divider.
 */
package challenge.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.ui.theme.LocalExtendedColors
import app.health.Medication2
import id.c9_2
import id.h1_2
import id.l6_2
import app.ui.category.AchievedValue
import app.common.ProfileImage
import app.common.StyledText
import challenge.UserRank

@Composable
fun Content(challengeDetail: UserRank, currentRank: Int = 0) {
    // currentRank defaults to 0, so a caller that omits it highlights only an entry whose rank is
    // 0; with currentRank 3, only the entry with rank 3 is highlighted.
    val mCurrentUserFound = currentRank == challengeDetail.rank
    val textColor = if (mCurrentUserFound)
        LocalExtendedColors.current.highlightText
    else
        h1_2.a_5.current.onSurface
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = l6_2.a_5.current.large,
            backgroundColor = if (mCurrentUserFound) LocalExtendedColors.current.highlightBackground else Medication2.defaultColor,
            // The outline is only drawn around the current user's row
            border = BorderStroke(
                (if (mCurrentUserFound) 1 else 0).dp,
                if (mCurrentUserFound) h1_2.a_5.current.primary else Medication2.defaultColor
            ),
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // String.format uses the default locale, so the digits follow that locale; rank 12
                // gives "12".
                val buffer = "%d".format(challengeDetail.rank)
                // The fixed 50 dp width keeps the rank column aligned across rows whatever the
                // number of digits.
                StyledText(
                    modifier = Modifier
                        .width(50.dp),
                    buffer,
                    style = c9_2.b.current.body1,
                    color = textColor,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                // A 30 dp circle filled with the highlight background frames the profile image,
                // and the placeholder drawable is handed to ProfileImage along with the URL.
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .background(color = LocalExtendedColors.current.highlightBackground, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    ProfileImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = challengeDetail.imageUrl,
                        placeholder = painterResource(R.drawable.pura_ic_challenge_detail_placeholder)
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Weight 1f gives the name all the width left over, which pushes AchievedValue to
                // the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if(mCurrentUserFound) stringResource(R.string.pura_you) else challengeDetail.getDisplayName(),
                    style = c9_2.b.current.body1,
                    color = textColor
                )
                AchievedValue(
                    challengeType = challengeDetail.challengeType,
                    achieved = challengeDetail.achieved,
                    achievedFormatted = challengeDetail.achievedFormatted,
                )
            }
        }
        // This is the same comparison as mCurrentUserFound, so the outlined current-user row is
        // never followed by a divider.
        if(challengeDetail.rank != currentRank){
            Divider(color = h1_2.a_5.current.primary, thickness = 1.dp)
        }
    }
}
