package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.navigation2.ContactUsDestination
import app.destination.route

internal object NavigateToSignInAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops up to ContactUsDestination, with the pop configured by ContactUsPopUpOptions.
        builder.popUpTo(ContactUsDestination.route, ContactUsPopUpOptions)
    }
}
