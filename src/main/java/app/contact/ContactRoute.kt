package app.contact

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation2.NavigateUpRef
import app.utils.dialNumber
import app.utils.openWhatsApp

/**
 * The contact-us destination of the main graph: the bar's back leaves, the rows open the dialer on
 * the helpline (the number the error view calls), a WhatsApp chat, and a mail to support.
 */
@Composable
fun ContactRoute(navigator: NavHostController) {
    val context = LocalContext.current
    ContactSection(
        onContactClick = NavigateUpRef(navigator),
        onCallClick = { context.dialNumber(HELPLINE) },
        onWhatsAppClick = { context.openWhatsApp() },
        onEmailClick = { context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))) },
    )
}

private const val HELPLINE = "5550100"
private const val SUPPORT_EMAIL = "support@app.example"
