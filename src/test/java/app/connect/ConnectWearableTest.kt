package app.connect

import ae.torvevik.health.core.fitbit.view.FitbitAuthView
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.TextLayoutResult
import app.health2.CardType
import app.ui.theme.AppTypography
import host.AppTest
import host.connectWhoopOnDeviceScreen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user with no device yet is sent to "Connect your device" when the app opens;
 * there they pick WHOOP, allow it, sign in on Whoop's page in the app's sign-in view; the
 * app exchanges the code, WHOOP is marked linked on the server and on the phone, and the app says so.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectWearableTest : AppTest() {

    @Test
    fun connectWhoop() {
        signedIn("whoop.link@example.com", "+971506000001")
        // Body data and profile as the earlier sign-up steps keep them (as SplashTest does); no device yet.
        runBlocking {
            val store = graph.syncDataStoreProvider.get()
            store.updateSettings(store.getUser()!!.copy(gender = "2", weightKg = 60.0, heightCm = 165.0, phoneCountry = "+971", registrationNo = "R1"))
        }
        // The app opens where ValidateSignUpFlowUseCase sends a signed-in user without a device.
        launchAuth()
        waitFor("Connect your device")
        // The cards' names are set in the app's font.
        val layout = mutableListOf<TextLayoutResult>()
        compose.onAllNodes(hasText("WHOOP"), useUnmergedTree = true)[0].fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertEquals(AppTypography.fontFamily, layout[0].layoutInput.style.fontFamily)
        connectWhoopOnDeviceScreen()
        assertEquals("whoop", backend.user("whoop.link@example.com")!!["source"]!!.jsonPrimitive.content)
        // The linked device is stored in the background, after the toast.
        waitUntil("the app keeps WHOOP as the linked device") {
            runBlocking { graph.authServiceProvider.get().fetchProfile() } == CardType.WHOOP
        }
    }

    @Test
    fun fitbitRedirectWithoutCodeCloses() {
        // Fitbit sends the user back with an error and no code when they deny access.
        val denied = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://fitbitAuth?error=access_denied"))
        val view = Robolectric.buildActivity(FitbitAuthView::class.java, denied).setup().get()
        assertTrue(view.isFinishing)
    }
}
