package app.profile

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the Profile tab shows the signed-in user's email and phone as the server has them, and the menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheUsersDetails() {
        signedIn("profile.h10@example.com", "+971510000001")
        launchMain()

        waitFor("Profile").performClick()
        waitFor("profile.h10@example.com")
        waitFor("+971510000001")
        waitFor("Edit profile")
        waitFor("Settings")
    }
}
