package app.onboarding

import androidx.compose.ui.test.assertIsDisplayed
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

/** The first run's onboarding pages turn with the terms and privacy links shown, and swiping "Get started" leads to sign-in for good. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest : AppTest() {

    @Test
    fun pagesTurnAndGetStartedLeadsToSignIn() {
        launchAuth()
        waitFor("Track your day")
        // The terms and privacy links fit below the swipe button.
        waitFor("Terms and conditions").assertIsDisplayed()
        waitFor("Privacy policy").assertIsDisplayed()
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        waitFor("Earn Fit Coins")
        compose.onNodeWithContentDescription("Swipe").performTouchInput {
            swipe(center, center.copy(x = center.x + 1_000f), 500)
        }
        waitFor("Welcome back")
        assertTrue(runBlocking { graph.createTokenStore().isVisitedOnBoarding() })
    }
}
