/*
 * Shows a summary row with the MineNo widget on the left and a right-hand panel chosen from
 * mineNoData. When isAllCompleted() returns true, the panel holds two YearsLabel entries for the
 * current and potential spans. Otherwise it holds two clickable StepItem rows whose checkmarks
 * come from separate flags. YearsLabel and StepItem both use IntrinsicSize.Min so their contents
 * line up vertically. All colors and type styles are read from the AppTheme and AppTypographyLocal
 * composition locals at composition time.
 */
package app.mineno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import ae.torvevik.pura.R
import app.common.PainterIcon
import app.common.noRippleClickable
import app.ui.theme.AppTheme
import app.ui.theme.AppTypographyLocal
import summary.model.MineNoData
import java.util.Locale

/**
 * Both callbacks default to no-ops, so a caller that omits one gets a step that does nothing when
 * tapped.
 */
@Composable
fun MineNoScreen(
    modifier: Modifier = Modifier, mineNoData: MineNoData,
    onProfileCompletionClick: () -> Unit = {}, onUploadCybevelClick: () -> Unit = {},

    ) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MineNo(mineNoData = mineNoData)
        // The weighted spacer takes all leftover width, which pushes the right-hand column to the
        // far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The checklist stays visible until isAllCompleted() is true, even if both step flags are
        // already set.
        if (mineNoData.isAllCompleted()) {
            Column {
                YearsLabel(
                    text = stringResource(R.string.pura_current_pure_score),
                    years = mineNoData.currentHealthSpan,
                    color = AppTheme.LocalExtendedColors.current.currentScore
                )
                Spacer(modifier = Modifier.height(10.dp))
                YearsLabel(
                    text = stringResource(R.string.pura_potential_pure_score),
                    years = mineNoData.potentialHealthSpan,
                    color = AppTheme.LocalExtendedColors.current.potentialScore
                )
            }
        } else {
            // The weighted spacer can shrink to zero width when space is tight, so this fixed 12dp
            // keeps a minimum gap before the checklist.
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // Uppercasing with Locale.ROOT keeps the casing the same on every device, so a
                // Turkish locale, for example, does not turn "i" into a dotted capital.
                StepItem(
                    modifier = Modifier.noRippleClickable(onProfileCompletionClick),
                    text = stringResource(R.string.pura_profile_completion).uppercase(
                        Locale.ROOT
                    ),
                    checked = mineNoData.isProfileCompleted,
                    style = AppTypographyLocal.current.caption.copy(
                        color = AppTheme.LocalExtendedColors.current.primaryText,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
                StepItem(
                    modifier = Modifier.noRippleClickable(onUploadCybevelClick),
                    text = stringResource(R.string.pura_upload_cybevel).uppercase(
                        Locale.ROOT
                    ),
                    checked = mineNoData.isCybeVelUploaded,
                    style = AppTypographyLocal.current.caption.copy(
                        color = AppTheme.LocalExtendedColors.current.primaryText,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
fun YearsLabel(
    modifier: Modifier = Modifier, text: String,
    years: Int, color: Color
) {
    // Min intrinsic height gives the row a finite height equal to its tallest child, so the
    // fillMaxHeight bar matches the two-line text column instead of stretching to the parent's
    // bounds.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colored bar spanning the height of the label
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(7.dp)
                .background(color, MaterialTheme.shapes.small)
        )
        Column {
            Text(
                text = text,
                style = AppTypographyLocal.current.subtitle
            )

            Spacer(modifier = Modifier.height(4.dp))
            // The years value is passed as the format argument of the pura_years string resource.
            Text(
                text = stringResource(R.string.pura_years, years),
                style = AppTypographyLocal.current.body.copy(
                    color = AppTheme.LocalExtendedColors.current.primaryText,
                    fontSize = 20.sp
                )
            )
        }

    }

}

@Composable
fun StepItem(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    style: TextStyle = AppTypographyLocal.current.body
) {
    // Bottom alignment, together with the text's 3dp top padding, sets where the 15dp icon sits
    // against the text line.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        PainterIcon(if (checked) painterResource(id = R.drawable.pura_ic_step_done) else painterResource(
            id = R.drawable.pura_ic_step_not_done
        ), contentDescription = null, modifier = Modifier
            .size(15.dp))

        // Text's explicit fontSize and lineHeight take precedence over the matching fields in
        // style, so every step renders at 14sp/18sp while keeping the caller's color and weight.
        Text(
            modifier = Modifier
                .padding(top = 3.dp),
            text = text,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            style = style,
        )
    }
}
