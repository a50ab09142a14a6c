package app.navigation2

import app.navigation.NavHostController

/**
 * VerifyAccountScreenContent passes, in order, userId, verifyAccountScreenId, loginAuthType and
 * launchFrom.
 */
class OpenDetailsAction(private val navigator: NavHostController, private val id: String, private val title: Int, private val subtitle: String, private val extra: Int) : () -> Unit {
    override fun invoke() {
    }
}
