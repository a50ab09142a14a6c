/*
 * Pops navigator's back stack once per call, discarding the Boolean result.
 */
package app.navigation

import androidx.navigation.NavController


internal class GoBackAction3(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
