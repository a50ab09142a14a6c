package app.navigation2

import androidx.navigation.NavOptionsBuilder

object NavigateLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val parameters = Route2.VcpAuthRoute.instance
        val destination = buildTemplateUrl(parameters)
        // Pops entries above the VcpAuthRoute entry; if it is not on the stack, nothing is popped.
        options.popUpTo(destination, PopUpToInclusiveBlock)
    }
}
