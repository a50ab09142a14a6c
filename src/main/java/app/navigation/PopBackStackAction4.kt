package app.navigation

import androidx.navigation.NavController

/**
 * Pops the top entry; the returned success flag is discarded.
 */
class PopBackStackAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
