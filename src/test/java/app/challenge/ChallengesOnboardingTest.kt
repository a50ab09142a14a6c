package app.challenge

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.prefs.keys.TypedKey
import host.AppTest
import host.scrollToLoadedCard
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The widget picker's challenges card adds a challenges widget to the home; that card (no
 * ongoing challenge yet, "No challenges available") opens the challenges onboarding; the user pages through it and taps Next on the last page, and the app keeps that it was seen.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesOnboardingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun pagesThroughAndStoresItAsSeen() {
        signedIn("challenges.h14@example.com", "+971514000001")
        launchMain()

        // The score card loads above the widgets and moves them: scroll once it shows.
        waitFor("Pure score")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Add widget"))
        waitFor("Add widget").performClick()
        // The picker's challenges card (its sample challenge), in the large size; back home.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Challenge name"))
        waitFor("Challenge name").performClick()
        waitFor("Add widget (large)").performClick()
        waitFor("Add widget").performClick()
        waitUntil("the home is back") { compose.onAllNodes(hasText("Challenge name")).fetchSemanticsNodes().isEmpty() }
        // The new card's challenges load over HTTP.
        scrollToLoadedCard("No challenges available").performClick()

        waitFor("Pick a challenge that suits you")
        waitFor("Skip")
        compose.onNodeWithContentDescription("Pick a challenge that suits you").performTouchInput { swipeLeft() }
        waitFor("Reach your daily goal")
        compose.onNodeWithContentDescription("Reach your daily goal").performTouchInput { swipeLeft() }
        waitFor("Earn Fit Coins for every challenge you complete")
        waitFor("Next").performClick()

        waitUntil("the onboarding is stored as seen") {
            runBlocking { graph.settingsProvider.get().get(TypedKey.ChallengesBoarding) } == true
        }
    }
}
