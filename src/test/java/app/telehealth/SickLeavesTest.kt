package app.telehealth

import android.app.DownloadManager
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import ae.torvevik.pura.ui.activity.MainActivity
import app.navigation.AppRoute
import host.AppTest
import host.mainNavController
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The telehealth home's "Sick leaves" lists the sick leaves issued to the user; one opens its
 * details, whose Download hands the stand-in's PDF of the user's sick leaves to the download manager.
 */
@RunWith(RobolectricTestRunner::class)
class SickLeavesTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsSickLeavesAndDownloadsOne() {
        val mobile = "+971514400001"
        signedIn("vcp.sickleave.h44@example.com", mobile)
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // Two sick leaves issued by the clinics' doctors.
        val recent = LocalDateTime.now().minusDays(3).withNano(0)
        val older = LocalDateTime.now().minusDays(40).withNano(0)
        val recentId = backend.vcpClinical.issueSickLeave(mobile, recent, 2, "Al Noor Clinic")
        backend.vcpClinical.issueSickLeave(mobile, older, 1, "City Hospital")

        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("Lab results")
        waitFor("General Practice") // the specialities, which load above the quick access row and move it
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Lab results")))
            .performScrollToNode(hasText("Sick leaves"))
        compose.onNodeWithText("Sick leaves").performClick()

        val day = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)
        waitFor(older.format(day))
        waitFor(recent.format(day)).performClick()

        waitFor(recentId)
        waitFor("Al Noor Clinic")
        waitFor("Approved")
        compose.onNodeWithText("Download").performClick()

        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf((0L..2L).firstNotNullOf { downloads.getRequest(it) })
        val uri = request.uri.toString()
        assertTrue(uri, uri.startsWith(backend.baseUrl + "vcp-v2/api/clinical/medical/report/download?"))
        assertTrue(uri, uri.contains("type=sickLeave"))
        // The file the download manager would fetch, with the headers it was given.
        val connection = URL(uri).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        val pdf = connection.inputStream.use { it.readBytes() }.toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains(recentId))
    }

    /** Opens the telehealth graph as the home's appointment card does (see TelehealthHomeTest). */
    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
