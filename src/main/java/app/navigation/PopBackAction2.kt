/*
 * Callback that pops the top entry. When nothing can be popped, nothing happens.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackAction2(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
