package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home offers the mood sheet (the stand-in's moods); sliding to the top mood and
 * submitting saves it for today on the stand-in, says so and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MoodTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun logsTheMood() {
        val mobile = "+971512000201"
        signedIn("mood.h20@example.com", mobile)
        launchMain()

        waitFor("Mood")
        waitFor("Great")
        waitFor("Bad")
        // The slider starts at the bottom mood; its top step is the first one, "Great".
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
        waitFor("Submit").performClick()

        waitUntil("the mood is saved") { backend.home.moodsOf(mobile)[LocalDate.now().toString()] == 1 }
        waitUntil("the sheet closes") { compose.onAllNodes(androidx.compose.ui.test.hasText("Great")).fetchSemanticsNodes().isEmpty() }
        assertEquals("Mood saved successfully", ShadowToast.getTextOfLatestToast())
    }
}
