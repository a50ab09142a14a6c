package app.goalcompletion

import androidx.compose.ui.test.performClick
import kotlin.coroutines.EmptyCoroutineContext
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home's steps card opens goal completion, which shows the day's completion the stand-in
 * works out from the synced readings (none yet: 0%) against the daily goals.
 */
@RunWith(RobolectricTestRunner::class)
class GoalCompletionTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun homeCardOpensGoalCompletion() {
        signedIn("goals.h11@example.com", "+971511000001")
        launchMain()

        waitFor("Steps").performClick()
        waitFor("Goal completion")
        waitFor("Daily goal")
        waitFor("0%")
    }
}
