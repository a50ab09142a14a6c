/*
 * Pops navigator's back stack once per call, ignoring popBackStack's Boolean result.
 */
package app.navigation

import androidx.navigation.NavController


internal class GoBackAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
