/*
 * Each call pops one back stack entry; popBackStack's result ignored.
 */
package app.navigation

import androidx.navigation.NavController


internal class GoBackAction4(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
