package app.challenge

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import host.AppTest
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The challenges (opened by their link) first ask a user without a nickname for one; saving it
 * empty is refused, a real one is kept. With no challenge yet the recommended ones show; the user
 * joins one and sees it among the ongoing challenges.
 */
@RunWith(RobolectricTestRunner::class)
class JoinChallengeTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun asksForANicknameThenJoinsAChallenge() {
        val mobile = "+971512200001"
        signedIn("join.h22@example.com", mobile)
        val link = Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://app.example/challenges-screen"))
        ActivityScenario.launch<MainActivity>(link).use {
            waitFor("Nick name")
            waitFor("Save").performClick()
            waitFor("Invalid nick name")

            compose.onNode(hasSetTextAction()).performTextInput("Runner")
            waitFor("Save").performClick()
            waitUntil("the nickname is kept") { backend.user(mobile)!!["nickName"]!!.jsonPrimitive.content == "Runner" }

            waitFor("Recommended challenges")
            waitFor("10,000 steps a day")
            waitFor("Join").performClick()
            waitFor("Challenge progress")
            waitFor("Day 1 of 7")
            assertEquals(listOf("ch-steps-10k"), backend.challenges.ongoing(backend.accounts.find(mobile)!!).map { it.challengeId })
        }
    }
}
