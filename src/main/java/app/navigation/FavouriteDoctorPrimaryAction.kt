package app.navigation

import androidx.navigation.NavHostController

/** The favourite doctors screen's back action: leaves for the previous destination. */
class FavouriteDoctorPrimaryAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
