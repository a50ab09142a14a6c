package app.navigation

import routing.buildQueryUrl
import dj.k_2
import kotlin.jvm.internal.Lambda

class NavigateToVcpAuthAction(
    private val navigator: k_2,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Builds the AppointmentConfirmation URL with no query arguments, then passes it to `p`.
        navigator.navigate(
            buildQueryUrl(AppRoute.AppointmentConfirmation),
        )
    }
}
