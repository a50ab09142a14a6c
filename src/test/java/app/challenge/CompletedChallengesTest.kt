package app.challenge

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user who finished a week's steps challenge (and is in a sleep challenge now) opens the
 * challenge history from the challenges and sees the finished one.
 */
@RunWith(RobolectricTestRunner::class)
class CompletedChallengesTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheCompletedChallenges() {
        val mobile = "+971512200004"
        signedIn("completed.h22@example.com", mobile)
        backend.challenges.join(mobile, "ch-steps-10k", LocalDate.now().minusDays(10))
        backend.challenges.join(mobile, "ch-sleep-7h", LocalDate.now())
        // The user chose a nickname before, as the challenges' nickname dialog stores it.
        val store = graph.syncDataStoreProvider.get()
        runBlocking { store.updateSettings(store.getUser()!!.copy(nickName = "Walker")) }

        val link = Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/challenges-screen"))
        ActivityScenario.launch<MainActivity>(link).use {
            waitFor("Seven hours of sleep")
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Challenge history"))
            compose.onNodeWithContentDescription("Back Icon").performClick()

            waitUntil("the history replaces the challenges") { compose.onAllNodes(hasText("Seven hours of sleep")).fetchSemanticsNodes().isEmpty() }
            waitFor("10,000 steps a day")
            waitFor("Fit coins")
        }
    }
}
