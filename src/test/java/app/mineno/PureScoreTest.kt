package app.mineno

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.performClick
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the home screen's score card the user opens the Pure Score, reads what it is, and sees
 * the steps still open before it can be calculated (the stand-in answers that the new profile and
 * the blood report are not done yet).
 */
@RunWith(RobolectricTestRunner::class)
class PureScoreTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun scoreCardOpensTheStepsToCalculate() {
        signedIn("score.user@example.com", "+971505000001")
        launchMain()
        waitFor("Calculate Pure score").performClick()
        waitFor("Let's go").performClick()
        waitFor("Profile completion")
        waitFor("Upload Cybevel")
    }
}
