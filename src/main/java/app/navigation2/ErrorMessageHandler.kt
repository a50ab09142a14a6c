package app.navigation2

import routing.buildTemplateUrl
import dj.h0_2
import rc.l_2

class ErrorMessageHandler(
    private val viewModelRef: l_2,
    private val viewModel: h0_2,
    private val onFailure: () -> Unit
) : (Screen?) -> Unit {
    /**
     * A null screen means failure: onFailure runs and no navigation happens.
     */
    override fun invoke(nextScreen: Screen?) {
        if (nextScreen != null) {
            val route = buildTemplateUrl(nextScreen)
            viewModel.navigate(route)
        } else {
            onFailure()
        }
    }
}
