package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.navigation.Route2
import routing.buildTemplateUrl

object NavigateLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val parameters = Route2.VCPAuth
        val destination = buildTemplateUrl(parameters)
        // Pops up to the VCPAuth entry, that entry too; if it is not on the stack, nothing is popped.
        options.popUpTo(destination, PopUpToInclusive)
    }
}
