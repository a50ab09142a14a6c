/*
 * On invocation, navigates the held NavController to the appointment confirmation route built as a
 * query URL, with no arguments added.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl
import kotlin.jvm.internal.Lambda

class NavigateToVcpAuthAction(
    private val navigator: NavController,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            buildQueryUrl(AppRoute.AppointmentConfirmation),
        )
    }
}
