package app.cybevel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import host.AppTest
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the profile the user opens the blood work, uploads a lab report (a PDF picked in the
 * document picker), sees it approved in the history, and, opening the blood work again, the trend
 * of a marker the report holds.
 */
@RunWith(RobolectricTestRunner::class)
class BloodWorkTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun uploadedReportShowsInHistoryAndTrend() {
        signedIn("bloodwork.h21@example.com", "+971512100001")
        val main = launchMain()
        waitFor("Profile").performClick()
        waitFor("bloodwork.h21@example.com") // the header's details, which move the rows down as they come in
        waitFor("Cybevel").performClick()

        waitFor("No Cybevel found")
        waitFor("Upload PDF").performClick()
        val report = File(app.cacheDir, "lab_result.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << >> stream\nBT /F1 12 Tf (Glucose 95 mg/dL) Tj ET\nendstream endobj\n%%EOF\n", Charsets.ISO_8859_1)
        }
        main.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            check(picker.intent.action == Intent.ACTION_OPEN_DOCUMENT) { "not the document picker: ${picker.intent}" }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(report)))
        }
        try {
            waitUntil("the upload ends") { shows("Report uploaded") || shows("Error") }
        } catch (e: AssertionError) {
            throw AssertionError("no upload outcome; all windows: " + windows(), e)
        }
        check(shows("Report uploaded")) { "the upload failed; all windows: " + windows() }
        waitFor("OK").performClick()
        waitFor("Approved")
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Cybevel").performClick()
        waitFor("Trends").performClick()
        waitFor("Select your Velmemex").performClick()
        waitFor("Glucose").performClick()
        waitFor("Latest: 95 mg/dL")
        waitFor("Keep up balanced meals and daily activity.")
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Every text on screen, dialogs included. */
    private fun windows(): String = compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.joinToString(" | ")
}
