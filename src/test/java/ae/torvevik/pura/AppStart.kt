package ae.torvevik.pura

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import host.AppTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, with Robolectric as its host: the backend stand-in on a free port, the app
 * pointed at it, then the launcher entry that the setting `pura.start` names (an activity's class
 * name: AuthActivity, VCPAuthActivity, ZennomexMainActivity or VCPMainActivity; AuthActivity
 * unless set) opened as the host opens it. Once its first screen has loaded, prints the texts on
 * it and saves a screenshot to target/screenshots/NAME.png. The README's start commands run this
 * class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        val name = System.getProperty("pura.start", "AuthActivity")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entries = app.packageManager.queryIntentActivities(launcher, 0)
        val entry = entries.find { it.activityInfo.name.substringAfterLast('.') == name }
            ?: throw AssertionError("No launcher entry $name; the entries: " + entries.map { it.activityInfo.name })
        // The stand-alone programs have no sign-in of their own: they run on the app's session, so
        // they start for a user who has just signed up in the app (and is no telehealth patient yet).
        if (name != "AuthActivity") signedIn("new.user@example.com", "+971500000001")
        println("Starting \"${entry.loadLabel(app.packageManager)}\" (${entry.activityInfo.name})")
        val scenarios = mutableListOf(ActivityScenario.launch<Activity>(Intent(launcher).setClassName(app, entry.activityInfo.name)))
        // A program that hands over at once (VCPMainActivity opens its appointments and finishes)
        // shows what it asked the host to start.
        if (scenarios[0].state == Lifecycle.State.DESTROYED) scenarios += ActivityScenario.launch<Activity>(shadowOf(app).nextStartedActivity)
        lateinit var activity: Activity
        scenarios.last().onActivity { activity = it }
        try {
            waitUntil("the first screen has loaded") { loaded(activity.window.decorView) }
            val view = activity.window.decorView
            // A dialog the first screen opened (the video consultations' error) shows over it.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            composeTexts().forEach(::println)
            (viewTexts(view) + (dialog?.let(::viewTexts) ?: emptyList())).forEach(::println)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            if (dialog != null) {
                canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
                dialog.draw(canvas)
            }
            val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            scenarios.forEach { it.close() }
        }
    }

    /** The splash has moved on, something shows, and nothing shows as loading. */
    private fun loaded(root: View): Boolean {
        val spinning = runCatching { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes() }
            .getOrDefault(emptyList()).isNotEmpty() || views(root).any { it is ProgressBar && it.isShown }
        val splash = runCatching { compose.onAllNodes(hasContentDescription("Pura logo")).fetchSemanticsNodes() }
            .getOrDefault(emptyList()).isNotEmpty()
        return !splash && !spinning && (composeTexts().any { "Text = " in it } || viewTexts(root).isNotEmpty())
    }

    /** The Compose content's semantics trees (none on a screen of views). */
    private fun composeTexts(): List<String> =
        runCatching { compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.map { compose.onAllNodes(isRoot())[it].printToString(maxDepth = Int.MAX_VALUE) } }
            .getOrDefault(emptyList())

    /** The texts of the shown text views (a screen of views). */
    private fun viewTexts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { "TextView: " + (it as TextView).text }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
