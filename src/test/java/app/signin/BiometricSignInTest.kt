/*
 * Before any activity starts, sets up a backend account, a shadowed BiometricManager that can
 * authenticate, and a token store holding the password and the biometric flag. The test then
 * launches the auth flow and taps the biometric option. It waits for Robolectric to report an open
 * BiometricPrompt and completes it through the shadow. Success is judged by the main activity
 * opening and the synced data store holding the account's email.
 */
package app.signin

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.credentials.UserPassword
import app.prefs.keys.TypedKey
import host.AppTest
import host.account
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A user who turned biometrics on when setting the password (the password step stores the
 * sign-in and the flag) signs in through the system prompt with the stored credentials.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricSignInTest : AppTest() {

    @Before
    fun biometricsOn() {
        onboardingSeen()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        backend.account("lina@example.com", MOBILE, "Secret#123")
        val settings = graph.createTokenStore()
        runBlocking {
            // The stored username is the account's mobile number, not its email.
            settings.saveSettings(UserPassword(username = MOBILE, password = "Secret#123"))
            settings.storageManager.put(TypedKey.IsBiometricEnable, true)
        }
    }

    @Test
    fun signInThroughThePrompt() {
        launchAuth()
        waitFor("Enable biometrics").performClick()
        // authenticateCurrentSessionSuccessfully needs a prompt to act on, so the wait for one
        // comes first.
        waitUntil("the system prompt is open") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForMain()
        assertEquals("lina@example.com", runBlocking { graph.syncDataStoreProvider.get().getUser() }?.email)
    }

    companion object {
        const val MOBILE = "+971501110020"
    }
}
