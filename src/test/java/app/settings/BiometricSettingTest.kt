/*
 * Seeds the state that a biometric sign-in leaves behind, walks Profile, Settings and the
 * biometrics screen, flips the switch, then polls the token store until the flag reads false. The
 * manager shadow and the stored credentials and flag are all set before launchMain, so they are in
 * place when the screen first reads them.
 */
package app.settings

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.credentials.UserPassword
import app.prefs.keys.TypedKey
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A user who signs in with biometrics finds them on under Settings → Enable biometrics and
 * turns them off there; the stored setting follows.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricSettingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun turnsBiometricLoginOff() {
        signedIn("bio.h24@example.com", MOBILE)
        // Makes the shadowed BiometricManager report that biometrics can be used.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val settings = graph.createTokenStore()
        runBlocking {
            settings.saveSettings(UserPassword(username = MOBILE, password = "Secret#123"))
            settings.storageManager.put(TypedKey.IsBiometricEnable, true)
        }
        launchMain()
        waitFor("Profile").performClick()
        waitFor("bio.h24@example.com") // the header's details, which move the rows down as they come in
        waitFor("Settings").performScrollTo().performClick()

        waitFor("Enable biometrics").performScrollTo().performClick()
        waitFor("Use your fingerprint")
        // assertIsOn throws while the switch is off or not yet composed, so runCatching turns it
        // into a poll.
        waitUntil("the switch shows biometrics on") { runCatching { compose.onNode(isToggleable()).assertIsOn() }.isSuccess }
        compose.onNode(isToggleable()).performClick()

        // The read suspends, so each poll blocks on it. An unset (null) value keeps the wait
        // going, because only false ends it.
        waitUntil("the setting is stored off") { runBlocking { settings.storageManager.get(TypedKey.IsBiometricEnable) } == false }
    }

    companion object {
        const val MOBILE = "+971512400004"
    }
}
