/*
 * Holds a composable lambda that passes the calendar drawable, a content description and the
 * theme's extended icon colour to s3_2.a, so it can fill any composable icon slot.
 */
package goalcompletion.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ae.torvevik.pura.R
import app.ui.theme.AppTheme
import id.s3_2

/**
 *  - Calendar icon for picking a date
 */
object DatePickerIcons {

    val calendarIcon = @Composable {

        s3_2.a(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = "pick up date",
            tint = AppTheme.LocalExtendedColors.current.iconColor
        )

    }
}
