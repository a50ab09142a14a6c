/*
 * Draws one tappable sick-leave row: a round tinted icon, then the formatted sick-leave date above
 * a fixed label.
 */
package sickleave

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.model5.SickLeave
import androidx.compose.foundation.clickable
import theme.AppShapesLocal
import theme.AppColorSchemeLocal as AppThemeHolder
import theme.AppTypographyLocal
import id.AppText
import androidx.compose.foundation.Image as AppImage
import app.util3.CommonHelpers

/**
 * A tap on the row passes this sickLeave to onItemClick; the default callback does nothing.
 */
@Composable
fun SickLeaveItem(
    modifier: Modifier = Modifier,
    sickLeave: SickLeave,
    onItemClick: (SickLeave) -> Unit = NoOpSickLeaveAction,
) {
    val icon = painterResource(R.drawable.ic_sick_leave)
    // Modifier order matters here. The border wraps the full width, and clickable comes after the
    // 16dp padding, so the click area is the inner content, not the padded edge.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .border(1.dp, AppThemeHolder.current.outline, AppShapesLocal.current.medium)
                .padding(16.dp)
                .clickable { onItemClick(sickLeave) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background, so the half-alpha primary fill is a circle. The 12dp
        // padding leaves the painter 50 − 24 = 26dp.
        AppImage(
            painter = icon,
            contentDescription = "Lab Icon",
            modifier =
                Modifier.size(50.dp).clip(CircleShape).background(
                    AppThemeHolder.current.primary.copy(0.5f),
                ).padding(12.dp),
        )

        Spacer(
            modifier = Modifier.width(16.dp),
        )

        // weight(1f) gives the text column all the width left after the 50dp icon and 16dp spacer.
        Column(modifier = Modifier.weight(1f)) {
            // Reformats sickLeaveDateTime from the dd/MM/yyyy HH:mm:ss pattern into dd MMM yyyy,
            // so the time of day is dropped from the shown text.
            AppText(
                text =
                    CommonHelpers.convertDateFormat(
                        sickLeave.sickLeaveDateTime,
                        "dd/MM/yyyy HH:mm:ss",
                        "dd MMM yyyy",
                    ),
                style =
                    AppTypographyLocal.current.titleTypography,
            )

            Spacer(
                modifier = Modifier.height(4.dp),
            )

            // Every row shows this same fixed string resource as its second line.
            AppText(
                text = stringResource(id = R.string.vcp_sick_leave),
                style =
                    AppTypographyLocal.current.bodyTypography,
            )
        }
    }
}
