package ae.torvevik.pura

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import host.AppTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, with Robolectric as its host: the backend stand-in on a free port, the app
 * pointed at it, the launcher activity opened; prints the texts on screen and saves a screenshot
 * to target/screenshots/start.png. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        lateinit var activity: Activity
        launchAuth().onActivity { activity = it }
        waitUntil("the splash has moved on") {
            compose.onAllNodes(hasContentDescription("Pura logo")).fetchSemanticsNodes().isEmpty()
        }
        println(compose.onAllNodes(isRoot())[0].printToString(maxDepth = Int.MAX_VALUE))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
