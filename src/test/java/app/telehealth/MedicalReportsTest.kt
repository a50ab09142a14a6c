package app.telehealth

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import ae.torvevik.pura.ui.activity.MainActivity
import androidx.test.core.app.ActivityScenario
import app.navigation.AppRoute
import backend.VcpReportsService
import host.AppTest
import host.mainNavController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The telehealth home's "Lab results" lists the user's medical reports of the last year (by
 * type and date); "Upload result" sends a PDF picked in the document picker, which the stand-in
 * keeps; leaving the picker with no file chosen uploads nothing. A report opens its details: the
 * test, whose order form is e-mailed, and the results with their readings.
 */
@RunWith(RobolectricTestRunner::class)
class MedicalReportsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsReportsAndUploadsOne() {
        val mobile = "+971515900001"
        signedIn("vcp.reports.h59@example.com", mobile)
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // Reports the clinics' doctors ordered: two within the last year, one older.
        backend.vcpReports.orderReport(
            mobile, "lab", "Complete Blood Count", LocalDateTime.now().minusDays(3), "Dr. Sara Ahmed",
            readings = listOf(
                VcpReportsService.Reading("Haemoglobin", "13.5", "g/dL", "12.0 - 15.5", "Normal"),
                VcpReportsService.Reading("Platelets", "250", "10^9/L", "150 - 400", "Normal"),
            ),
        )
        backend.vcpReports.orderReport(mobile, "radiology", "Chest X-ray", LocalDateTime.now().minusDays(60), "Dr. Omar Khalil", status = "In Process")
        backend.vcpReports.orderReport(mobile, "lab", "Lipid Panel", LocalDateTime.now().minusYears(2), "Dr. Sara Ahmed")

        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("General Practice") // the specialities, which load above the quick access row and move it
        waitFor("Lab results").performClick()

        waitFor("Complete Blood Count")
        waitFor("Dr. Sara Ahmed")
        waitFor("Chest X-ray")
        waitFor("In Process")
        assertTrue(compose.onAllNodes(hasText("Lipid Panel")).fetchSemanticsNodes().isEmpty())
        // The range's start date opens the date picker dialog; its confirm closes it on the list.
        compose.onAllNodesWithContentDescription("Date Icon")[0].performClick()
        waitFor("Cancel")
        waitFor("Confirm").performClick()
        waitUntil("the date picker closes") { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isEmpty() }
        waitFor("Complete Blood Count")

        // Upload an outside report.
        val report = File(app.cacheDir, "outside_report.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n", Charsets.ISO_8859_1)
        }
        compose.onNodeWithText("Upload result").performClick()
        pick(main, Intent().setData(Uri.fromFile(report)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("Document uploaded successfully.")
        waitFor("OK").performClick()
        val kept = backend.vcpReports.uploaded(mobile)
        assertEquals(1, kept.size)
        assertArrayEquals(report.readBytes(), kept.single().file)
        // The picked file's name, as the upload sends it (underscores as hyphens).
        assertEquals("outside-report.pdf", kept.single().fileName)

        // The picker left with no file chosen: nothing is sent.
        compose.onNodeWithText("Upload result").performClick()
        pick(main, Intent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("Complete Blood Count")
        assertEquals(1, backend.vcpReports.uploaded(mobile).size)
        assertTrue(compose.onAllNodes(hasText("Document uploaded successfully.")).fetchSemanticsNodes().isEmpty())

        // One report's details: its test order (date, name, ordering doctor) with the e-mailing of
        // its order form, and its results (patient, readings), one of which opens its reading.
        compose.onNodeWithText("Complete Blood Count").performClick()
        waitFor("Test")
        waitFor("Test order date")
        waitFor("Dr. Sara Ahmed")
        waitFor("Email order form").performClick()
        waitUntil("the order form is e-mailed") { backend.vcpReports.emailsSent(mobile).isNotEmpty() }
        assertEquals("lab", backend.vcpReports.emailsSent(mobile).single().type)
        waitFor("Result").performClick()
        waitFor("Test User")
        // The results' download: the report's readings from the stand-in, which gives them to
        // their owner alone (the download carries the signed-in user's token).
        waitFor("Download").performClick()
        assertTrue(fetchDownload(0).contains("\"Haemoglobin\",\"13.5\",\"g/dL\""))
        // Both readings are listed; the second below the list's fold.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Platelets"))
        waitFor("Haemoglobin").performClick()
        waitFor("13.5 g/dL")

        // Back in the list, the uploaded report is there; its download icon opens the kept file.
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // The first back may only have closed the reading's sheet.
        if (compose.onAllNodes(hasText("Upload result")).fetchSemanticsNodes().isEmpty()) {
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        }
        waitFor(kept.single().fileName)
        compose.onAllNodesWithContentDescription("Download Item Icon")[0].performClick()
        assertEquals(report.readText(Charsets.ISO_8859_1), fetchDownload(1))
        // The list's download carries the signed-in user's token (HeadersLoader fills the map).
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val headers = shadowOf((0L..5L).mapNotNull { downloads.getRequest(it) }[1]).requestHeaders
        assertTrue(headers.single { it.first == "Authorization" }.second.matches(Regex("Bearer .+")))
    }

    @Test
    fun showsNoRecordsWithoutReports() {
        signedIn("vcp.reports.h97@example.com", "+971519700001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("General Practice") // the specialities, which load above the quick access row and move it
        waitFor("Lab results").performClick()
        // The list's one placeholder item (ReportListBuilder) stands for an empty year.
        waitFor("No medical record found")
    }

    /** The [index]th file handed to the download manager, fetched with the headers it was given. */
    private fun fetchDownload(index: Int): String {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(index + 1, downloads.requestCount)
        val request = shadowOf((0L..5L).mapNotNull { downloads.getRequest(it) }[index])
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        return connection.inputStream.use { it.readBytes() }.toString(Charsets.ISO_8859_1)
    }

    /** Answers the document picker the screen started with [data]. */
    private fun pick(main: ActivityScenario<MainActivity>, data: Intent) {
        main.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            check(picker.intent.action == Intent.ACTION_GET_CONTENT) { "not the document picker: ${picker.intent}" }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data)
        }
    }

    /** Opens the telehealth graph as the home's appointment card does (see TelehealthHomeTest). */
    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
