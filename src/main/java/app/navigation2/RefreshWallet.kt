/*
 * Pops the back stack twice on each call, removing up to two entries.
 */
package app.navigation2

import androidx.navigation.NavController


class RefreshWallet(
    private val viewModel: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.popBackStack()
        viewModel.popBackStack()
    }
}
