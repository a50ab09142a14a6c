package app.goalcompletion

import androidx.compose.ui.test.performClick
import kotlin.coroutines.EmptyCoroutineContext
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "View details" on goal completion opens the day details: today, the month's days, and the
 * day's goals as the stand-in works them out (nothing synced yet: 0 of each daily goal, 0%).
 */
@RunWith(RobolectricTestRunner::class)
class GoalCompletionDetailsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheDayDetails() {
        signedIn("details.h20@example.com", "+971512000301")
        launchMain()

        waitFor("Steps").performClick()
        waitFor("View details").performClick()

        waitFor("Today")
        waitFor("0%")
        // The steps ring's reading against the stand-in's daily goal.
        waitFor("0 / 10,000")
        // Sleep against its goal in hours, as the app sends sleep.
        waitFor("0 / 8")
    }
}
