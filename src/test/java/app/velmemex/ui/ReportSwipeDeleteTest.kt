package app.velmemex.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import host.AppTest
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A blood-work report in the history is swiped aside (DragGestureCoroutine), which reveals its
 * delete button; deleting it removes it from the stand-in, so the history comes back empty.
 */
@RunWith(RobolectricTestRunner::class)
class ReportSwipeDeleteTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun swipedReportIsDeleted() {
        signedIn("bloodwork.h97@example.com", "+971519700002")
        val main = launchMain()
        waitFor("Profile").performClick()
        waitFor("bloodwork.h97@example.com") // the header's details, which move the rows down as they come in
        waitFor("Cybevel").performClick()
        waitFor("Upload PDF").performClick()
        val report = File(app.cacheDir, "lab_result.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << >> stream\nBT /F1 12 Tf (Glucose 95 mg/dL) Tj ET\nendstream endobj\n%%EOF\n", Charsets.ISO_8859_1)
        }
        main.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(report)))
        }
        waitFor("Report uploaded")
        waitFor("OK").performClick()

        waitFor("Approved").performTouchInput { swipeLeft() }
        compose.waitForIdle()
        // The history's delete button comes after the upload section's.
        compose.onAllNodes(hasText("Delete") and hasClickAction()).onLast().performClick()
        waitFor("No Cybevel found")
    }
}
