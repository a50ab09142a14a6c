package app.navigation

import routing.buildTemplateUrl
import dj.k_2
import kotlin.jvm.internal.Lambda

class NavigateToMediaReportAction(
    private val navigator: k_2,
) :
    Lambda<Unit>(0), Function0<Unit> {
    /**
     * Both arguments are fixed: the VcpHome template URL and NavigateToSickLeave.
     */
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(AppRoute.Home),
            NavigateToSickLeave,
        )
    }
}
