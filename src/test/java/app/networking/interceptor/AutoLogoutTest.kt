package app.networking.interceptor

import ae.torvevik.pura.ui.activity.AuthActivity
import androidx.compose.ui.test.performClick
import host.AppTest
import kotlinx.coroutines.runBlocking
import networking.domain.model.Token
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/**
 * On screen: a signed-in user whose session the server no longer renews is logged out at the
 * next call (the refresh is refused) and taken back to the sign-in activity, with no user kept.
 */
@RunWith(RobolectricTestRunner::class)
class AutoLogoutTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun refusedRefreshLogsOut() {
        signedIn("hana@example.com", "+971501110030")
        launchMain()
        waitFor("Discover")
        val store = graph.syncDataStoreProvider.get()
        runBlocking { store.applySettings(Token(store.getUser()!!.accessToken, "not-a-refresh-token")) }
        backend.expireAccessTokens()

        waitFor("Discover").performClick()
        waitUntil("the sign-in activity is started") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }
        }
        waitUntil("the user is cleared") { runBlocking { store.getUser() } == null }
    }
}
