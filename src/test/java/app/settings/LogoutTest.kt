/*
 * Logs out through the settings dialog, then checks two results in turn: an AuthActivity start
 * recorded by Robolectric, and the synced data store holding no user. The dialog's confirm button
 * shares the text "Logout" with the settings row, so it is matched by a click action and a dialog
 * ancestor as well.
 */
package app.settings

import ae.torvevik.pura.ui.activity.AuthActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/** Profile → Settings → Logout, confirmed in the dialog, ends the session and opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun logsOutFromSettings() {
        signedIn("logout.h24@example.com", "+971512400001")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("logout.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Logout").performScrollTo().performClick()
        waitFor("Are you sure you want to log out?")
        compose.onNode(hasText("Logout") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

        waitUntil("the sign-in activity is started") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }
        }
        val store = graph.syncDataStoreProvider.get()
        // getUser suspends, so each poll blocks on it. The check is polled rather than read once,
        // so the clearing may finish after the activity start.
        waitUntil("the user is cleared") { runBlocking { store.getUser() } == null }
    }
}
