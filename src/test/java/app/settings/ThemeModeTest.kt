package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.theme.ThemeMode
import host.AppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/** Settings → Dark mode white mode → White mode stores the light theme and the app turns light. */
@RunWith(RobolectricTestRunner::class)
class ThemeModeTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun choosesWhiteMode() {
        signedIn("theme.h24@example.com", "+971512400003")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("theme.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Dark mode white mode").performScrollTo().performClick()
        waitFor("Choose your mode")
        waitFor("White mode").performClick()

        waitUntil("the app is in light mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(ThemeMode.LIGHT, runBlocking { graph.createTokenStore().getThemeMode().first() })
    }
}
