package app.challenge

import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user whose week's steps challenge ended opens the home; after the day's mood question the
 * home shows the award for the completed challenge with its total and the user's rank.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeAwardTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheAwardForACompletedChallenge() {
        val mobile = "+971512800001"
        signedIn("award.h28@example.com", mobile)
        backend.challenges.join(mobile, "ch-steps-10k", LocalDate.now().minusDays(10))
        launchMain()

        // The mood question comes first; answering it brings up the award.
        waitFor("Submit").performClick()

        waitFor("Congratulations on completing 10,000 steps a day")
        waitFor("Total steps")
        waitFor("Total Fit coins")
        waitFor("1st")
    }
}
