package app.navigation2

import androidx.navigation.NavOptionsBuilder

internal object NavigateToSignInAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops up to the contact-us destination, that entry too.
        builder.popUpTo(Destination.ContactUs.route, PopUpToInclusive)
    }
}
