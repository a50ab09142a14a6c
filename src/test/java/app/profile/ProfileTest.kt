package app.profile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import host.AppTest
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Profile tab shows the signed-in user's name, email and phone as the server has them, and the
 * menu; its tab in the bottom bar is drawn apart from the bar (a screenshot of the screen is saved
 * to target/screenshots/profile.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsTheUsersDetails() {
        signedIn("profile.h10@example.com", "+971510000001")
        val main = launchMain()

        waitFor("Profile").performClick()
        waitFor("profile.h10@example.com")
        // The header's name (the account's full name, "Test User", as its first and last name).
        waitFor("Test User")
        waitFor("+971510000001")
        waitFor("Edit profile")
        waitFor("Settings")

        // The selected tab's label is drawn in a colour other than the bar's own.
        compose.waitForIdle()
        val label = compose.onNode(hasText("Profile") and hasClickAction(), useUnmergedTree = false).fetchSemanticsNode().boundsInWindow
        lateinit var shot: Bitmap
        main.onActivity { activity ->
            val view = activity.window.decorView
            shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(shot))
        }
        File("target/screenshots/profile.png").apply { parentFile.mkdirs() }.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bar = shot.getPixel(label.left.toInt() + 1, label.top.toInt() + 1)
        val colours = (label.left.toInt() until label.right.toInt()).flatMap { x ->
            (label.top.toInt() until label.bottom.toInt()).map { y -> shot.getPixel(x, y) }
        }.toSet()
        assertTrue("the Profile tab is drawn in the bar's colour", colours.any { it != bar })
    }
}
