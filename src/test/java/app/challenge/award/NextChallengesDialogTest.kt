package app.challenge.award

import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user whose continuous sleep challenge ended opens the home; after the mood question the
 * home offers the challenge's next cycle, and joining it puts the user in its second cycle.
 */
@RunWith(RobolectricTestRunner::class)
class NextChallengesDialogTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun joinsTheNextCycle() {
        val mobile = "+971518200001"
        signedIn("next.h82@example.com", mobile)
        backend.challenges.join(mobile, "ch-sleep-7h", LocalDate.now().minusDays(15))
        launchMain()

        waitFor("Submit").performClick()
        waitFor("Congratulations on completing Seven hours of sleep")
        waitFor("Cycle 2 starts today.")
        waitFor("Join next challenge").performClick()

        val user = backend.accounts.find(mobile)!!
        waitUntil("the next cycle is joined") {
            backend.challenges.ongoing(user).any { it.challengeId == "ch-sleep-7h" && it.cycle == 2 }
        }
        // The offer closes; the completed challenge's award follows.
        waitFor("Total sleep")
    }
}
