package app.challenge.award

import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user whose organiser assigned the week's steps challenge opens the home; after the mood
 * question the home shows the assigned challenge with its target, its coins and who is enrolled.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesDialogTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheAssignedChallenge() {
        val mobile = "+971518200002"
        signedIn("assigned.h82@example.com", mobile)
        backend.challenges.assign(mobile, "ch-steps-10k")
        launchMain()

        waitFor("Submit").performClick()

        waitFor("10,000 steps a day")
        waitFor("Total Steps")
        waitFor("10000")
        waitFor("70")
        waitFor("1+ users enrolled already")
    }
}
