package ae.torvevik.pura

import ae.torvevik.pura.ui.activity.AuthActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import backend.BackendStub
import host.AndroidKeyStoreProvider
import host.HostRule
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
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
class AppStart {

    val rule = createAndroidComposeRule<AuthActivity>()

    @get:Rule
    val host: RuleChain = RuleChain.outerRule(HostRule()).around(rule)

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(SETTLE_MS)
        rule.waitForIdle()
        println(rule.onRoot(useUnmergedTree = true).printToString())
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private const val SETTLE_MS = 5_000L
        private lateinit var backend: BackendStub

        /** The host's part: the device's keystore, and the app's servers on this machine. */
        @BeforeClass
        @JvmStatic
        fun host() {
            AndroidKeyStoreProvider.install()
            backend = BackendStub().start()
            System.setProperty("pura.backend.url", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            backend.stop()
        }
    }
}
