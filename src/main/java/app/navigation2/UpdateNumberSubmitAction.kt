package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController
import routes.VerifyRouteN
import routes.VerifyRouteN.Args.OptionParamUaePass
import routes.VerifyRouteN.Args.SettingsScreenParam

/**
 * Opens VerifyRouteN with SettingsScreenParam 3. SendLoginEventAction opens the same route with 1.
 */
class UpdateNumberSubmitAction(
    private val navigator: NavHostController,
) : (String) -> Unit {

    /**
     * The submitted login value becomes OptionParamUaePass unchanged.
     */
    override fun invoke(loginValue: String) {
        navigator.navigate(
            route = buildQueryUrl(
                VerifyRouteN,
                SettingsScreenParam to 3,
                OptionParamUaePass to loginValue
            )
        )
    }
}
