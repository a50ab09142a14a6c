/*
 * Drives the challenges screen, opened by its deep link, for a signed-in user with no challenge
 * yet. The nickname dialog is filled and saved first. The test then checks the text of both
 * recommended cards, scrolling the list to reach the second one. It joins the second card and
 * asserts that the backend's ongoing list holds only that challenge.
 */
package app.challenge

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ActivityScenario
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user in no challenge gets the recommended ones, each with its daily goal and coins a day;
 * the user joins the second one (a continuous sleep challenge) and the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedChallengesTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheRecommendedChallengesAndJoinsOne() {
        val mobile = "+971512200002"
        signedIn("recommended.h22@example.com", mobile)
        val link = Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/challenges-screen"))
        ActivityScenario.launch<MainActivity>(link).use {
            // A user without a nickname gets the nickname dialog before anything else, so it must
            // be saved before the recommended list can show.
            waitFor("Nick name")
            compose.onNode(hasSetTextAction()).performTextInput("Sleeper")
            waitFor("Save").performClick()

            waitFor("Recommended challenges")
            waitFor("10,000 steps a day")
            waitFor("Walk 10,000 steps every day for a week.")
            waitFor("10 Fit Coins per day")
            // The second card's texts are asserted only after this scroll, since a lazy list may
            // not have laid that card out before.
            compose.onNode(hasScrollAction()).performScrollToIndex(1)
            waitFor("Seven hours of sleep")
            waitFor("Sleep 7.0 hours a day for 14 days")
            waitFor("8 Fit Coins per day")
            // Every card has its own "Join" button, so the last match in semantics order is
            // clicked; that is expected to be the sleep card once the list is scrolled.
            val joins = compose.onAllNodes(hasText("Join"))
            joins[joins.fetchSemanticsNodes().size - 1].performClick()

            waitFor("Challenge progress")
            // The exact list equality fails if the wrong card was joined or if a challenge was
            // joined twice.
            assertEquals(listOf("ch-sleep-7h"), backend.challenges.ongoing(backend.accounts.find(mobile)!!).map { it.challengeId })
        }
    }
}
