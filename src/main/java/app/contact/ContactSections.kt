/*
 * Builds a contact screen in Compose: ContactSection wraps ContactOptions in PaddedContent, and
 * ContactOptions puts a NavBar above a scrollable column of three ActionRow entries (helpline
 * call, WhatsApp chat, email), each followed by a divider. The four click callbacks pass unchanged
 * from ContactSection to ContactOptions, then on to the NavBar back action and the rows. Each
 * callback defaults to a shared no-op object, so callers can leave out any of them.
 */
package app.contact

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.NavBar
import app.common.PaddedContent
import app.ui.theme.LocalExtendedColors
import id.AppColorSchemeLocal
import id.AppTypographyLocal
import id.RowDivider
import profile.ui.ActionRow
import androidx.compose.foundation.rememberScrollState as rememberScrollPosition
import androidx.compose.foundation.verticalScroll as scrollVertically
import androidx.compose.ui.res.stringResource as localizedString

/**
 * Callbacks are forwarded by position in the order ContactOptions declares them, so reordering
 * either parameter list would silently swap handlers.
 */
@Composable
fun ContactSection(
    onContactClick: () -> Unit = NoOpContactAction,
    onCallClick: () -> Unit = NoOpCallAction,
    onWhatsAppClick: () -> Unit = NoOpWhatsAppAction,
    onEmailClick: () -> Unit = NoOpEmailAction,
) {
    PaddedContent {
        ContactOptions(onContactClick, onCallClick, onWhatsAppClick, onEmailClick)
    }
}

@Composable
fun ContactOptions(
    onContactClick: () -> Unit = NoOpContactAction,
    onCallClick: () -> Unit = NoOpCallAction,
    onWhatsAppClick: () -> Unit = NoOpWhatsAppAction,
    onEmailClick: () -> Unit = NoOpEmailAction,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // onContactClick is wired to the nav bar's back action, not to any row.
        NavBar(
            title = localizedString(R.string.pura_contact_pura),
            onNavBackClick = onContactClick
        )
        // weight(1.0f) gives the rows all the height left below NavBar, and vertical scrolling
        // lets them scroll when that space is too short.
        Column(modifier = Modifier.weight(1.0f).scrollVertically(rememberScrollPosition())) {
            ActionRow(
                textRes = R.string.pura_call_helpline,
                style = AppTypographyLocal.current.body.copy(color = LocalExtendedColors.current.primaryText),
                leadingIcon = R.drawable.pura_ic_helpline,
                onClick = onCallClick
            )
            RowDivider(color = AppColorSchemeLocal.current.dividerColor)
            ActionRow(
                textRes = R.string.pura_whatsapp_chat,
                style = AppTypographyLocal.current.body.copy(color = LocalExtendedColors.current.primaryText),
                leadingIcon = R.drawable.pura_ic_whatsapp,
                onClick = onWhatsAppClick
            )
            RowDivider(color = AppColorSchemeLocal.current.dividerColor)
            ActionRow(
                textRes = R.string.pura_email,
                style = AppTypographyLocal.current.body.copy(color = LocalExtendedColors.current.primaryText),
                leadingIcon = R.drawable.pura_ic_contact_email,
                onClick = onEmailClick
            )
            RowDivider(color = AppColorSchemeLocal.current.dividerColor)
        }
    }
}
