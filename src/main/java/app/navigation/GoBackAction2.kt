/*
 * Each call pops one entry off navigator's back stack; result ignored.
 */
package app.navigation

import androidx.navigation.NavController


internal class GoBackAction2(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
