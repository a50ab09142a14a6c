package app.challenge

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.repository.impl.addWidget
import host.AppTest
import host.account
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user in a challenge with four others taps it among the ongoing challenges: its details
 * dialog shows the user's rank, and View leaderboard opens the challenge's leaderboard: the podium
 * and the rows below it. The home's leaderboard card opens the same leaderboard.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeLeaderboardTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheDetailsAndTheLeaderboard() {
        for (i in 1..4) {
            val rival = "+97151220010$i"
            backend.account("rival$i.h22@example.com", rival, "Secret#123")
            backend.accounts.find(rival)!!.nickName = "Rival $i"
            backend.challenges.join(rival, "ch-steps-10k", LocalDate.now())
        }
        val mobile = "+971512200003"
        signedIn("leaderboard.h22@example.com", mobile)
        backend.accounts.find(mobile)!!.nickName = "Runner"
        backend.challenges.join(mobile, "ch-steps-10k", LocalDate.now())
        // The user chose a nickname before, as the challenges' nickname dialog stores it.
        val store = graph.syncDataStoreProvider.get()
        runBlocking { store.updateSettings(store.getUser()!!.copy(nickName = "Runner")) }

        val link = Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/challenges-screen"))
        ActivityScenario.launch<MainActivity>(link).use {
            waitFor("10,000 steps a day").performClick()
            waitFor("Your rank")
            waitFor("5th")
            waitFor("View leaderboard").performClick()

            // The top three stand on the podium, the others in the list, the user's own row as You.
            for (i in 1..4) waitFor("Rival $i")
            waitFor("You")
        }

        // The home's leaderboard card, and its card of the running challenge, open the same
        // challenge's details and leaderboard.
        val widgets = AppComponent.createWidgetLocalRepository(graph)
        runBlocking { addWidget(widgets, WidgetSize.LARGE, WidgetType.LEADERBOARD) }
        runBlocking { addWidget(widgets, WidgetSize.LARGE, WidgetType.CHALLENGE) }
        val main = launchMain()
        waitFor("Pure score")
        // Both cards' challenges load over HTTP: the button below the widgets, there from the start,
        // brings them into view; the leaderboard's text is scrolled to once both have come in.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Add widget"))
        waitFor("Your rank")
        waitUntil("the challenge card is loaded") { compose.onAllNodes(hasContentDescription("Challenge Item")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Your rank"))
        waitFor("Your rank").performClick()
        for (i in 1..4) waitFor("Rival $i")
        waitFor("You")

        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasContentDescription("Challenge Item"))
        compose.onAllNodes(hasContentDescription("Challenge Item"))[0].performClick()
        for (i in 1..4) waitFor("Rival $i")
        waitFor("You")
    }
}
