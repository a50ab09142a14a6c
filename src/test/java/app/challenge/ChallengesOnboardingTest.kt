package app.challenge

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.di.AppComponent
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.prefs.keys.TypedKey
import app.repository.impl.addWidget
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * C1: the home's challenges card (no ongoing challenge yet) opens the challenges onboarding; the
 * user pages through it and taps Next on the last page, and the app keeps that it was seen.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesOnboardingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun pagesThroughAndStoresItAsSeen() {
        signedIn("challenges.h14@example.com", "+971514000001")
        // The user has a challenges card on the home, as the widget picker saves it.
        runBlocking { addWidget(AppComponent.createWidgetLocalRepository(graph), WidgetSize.LARGE, WidgetType.CHALLENGE) }
        launchMain()

        // The score card loads above the widgets and moves them: scroll once it shows.
        waitFor("Pure score")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Challenges"))
        waitFor("Challenges").performClick()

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
