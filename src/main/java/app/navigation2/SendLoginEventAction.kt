package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController
import routes.VerifyRouteN
import routes.VerifyRouteN.Args.OptionParamUaePass
import routes.VerifyRouteN.Args.SettingsScreenParam

/**
 * Opens VerifyRouteN with SettingsScreenParam 1 and the given userId as OptionParamUaePass.
 */
class SendLoginEventAction(
    private val navigator: NavHostController,
) : (String) -> Unit {

    override fun invoke(userId: String) {
        navigator.navigate(
            route = buildQueryUrl(
                VerifyRouteN,
                SettingsScreenParam to 1,
                OptionParamUaePass to userId
            )
        )
    }
}
