package app.navigation

import app.analytics.buildTemplateUrl
import dj.k0_2

/**
 * Passes the VcpHome template URL to `b`, with PopUpToInclusiveSetup as its configuration block.
 */
val NavigateMediaReportOptions: k0_2.() -> Unit = {
    popUpTo(
        buildTemplateUrl(VcpHome),
        PopUpToInclusiveSetup,
    )
}
