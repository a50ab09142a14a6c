package app.navigation

import routing.buildTemplateUrl
import dj.k0_2

/**
 * Passes the VcpHome template URL to `b`, with PopUpToInclusiveSetup as its configuration block.
 */
val NavigateMediaReportOptions: k0_2.() -> Unit = {
    popUpTo(
        buildTemplateUrl(AppRoute.Home),
        PopUpToInclusiveSetup,
    )
}
