package app.onboarding

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipe
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A2: the first run's onboarding pages turn, and swiping "Get started" leads to sign-in for good. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest : AppTest() {

    @Test
    fun pagesTurnAndGetStartedLeadsToSignIn() {
        launchAuth()
        waitFor("Track your steps, sleep and calories")
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        waitFor("Join challenges and earn Fit Coins")
        compose.onNodeWithContentDescription("Swipe").performTouchInput {
            swipe(center, center.copy(x = center.x + 1_000f), 500)
        }
        waitFor("Welcome back")
        assertTrue(runBlocking { graph.createTokenStore().isVisitedOnBoarding() })
    }
}
