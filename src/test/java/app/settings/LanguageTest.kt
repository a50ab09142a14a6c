package app.settings

import ae.torvevik.pura.ui.activity.AuthActivity
import android.view.View
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.ui.model.Language
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/** Settings → Language switch → Arabic stores Arabic and restarts the app in it, right to left. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun switchesToArabic() {
        signedIn("lang.h24@example.com", "+971512400005")
        launchMain()
        waitFor("Profile").performClick()
        waitFor("lang.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Language switch").performScrollTo().performClick()
        waitFor("Choose your language")
        waitFor("Arabic").performClick()

        waitUntil("the app restarts at the sign-in activity") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }
        }
        assertEquals("ar", Locale.getDefault().language)
        assertEquals(Language.Arabic, runBlocking { graph.createHealthRepository().getSelectedLanguage() })
        // The app opened anew lays its screens out right to left.
        launchMain().onActivity { assertEquals(View.LAYOUT_DIRECTION_RTL, it.window.decorView.layoutDirection) }
    }

    /** The language applied here is the process's default locale; the next test starts in English. */
    @After
    fun english() = Locale.setDefault(Locale.US)
}
