package app.navigation2

import ae.torvevik.pura.ui.activity.MainActivity
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/**
 * From the profile: "Set up my device" opens the device choice in the main graph; a device
 * picked opens its setup, and Skip starts the main screen anew.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSetupFromProfileTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun picksADeviceOrSkips() {
        signedIn("device.h93@example.com", "+971519300002")
        val main = launchMain()
        waitFor("Profile").performClick()
        // The header's details (the stored user's) come in after the first frame and move the rows down.
        waitFor("device.h93@example.com")
        waitFor("Set up my device").performScrollTo().performClick()

        waitFor("WHOOP").performClick()
        waitFor("Allow")
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        waitFor("Skip").performClick()
        waitUntil("the main screen is started anew") {
            shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
    }
}
