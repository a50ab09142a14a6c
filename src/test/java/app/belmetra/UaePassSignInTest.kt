package app.belmetra

import ae.torvevik.pura.ui.activity.AuthActivity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import host.AppTest
import host.account
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app opened by the UAE Pass return link (`puraapp://…?code=…`) of a person with a Pura account:
 * the code is checked with the backend and the account found goes to the one-time-code step;
 * then the code sent to the account's mobile links it to UAE Pass and signs it in.
 */
@RunWith(RobolectricTestRunner::class)
class UaePassSignInTest : AppTest() {

    @Before
    fun signedOut() = onboardingSeen()

    @Test
    fun theReturnLinkFindsTheAccount() {
        backend.account("mariam.alhashimi@example.ae", "971501112233", "Secret#123")
        openReturnLink("9b6f1c2e-4f7a-4d53-9a0e-6f1f4a2b7c01").use {
            waitFor("Your number was found in Pura")
            waitFor("Enter the OTP sent to you over SMS on 971501112233")
            assertNotNull(backend.lastCode("971501112233"))
        }
    }

    @Test
    fun theCodeLinksTheAccountAndSignsIn() {
        backend.account("omar.khalil@example.ae", "971559998877", "Secret#123")
        openReturnLink("3d2a8e91-0c4b-4e6f-b7a2-58c9d1e0f402").use {
            waitFor("Your number was found in Pura")
            waitUntil("the stand-in sent a code") { backend.lastCode("971559998877") != null }
            backend.lastCode("971559998877")!!.forEachIndexed { i, digit ->
                compose.onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString())
            }
            compose.onNode(hasText("Verify") and hasClickAction()).performClick()
            // The account has no gender yet, so the sign-up flow goes on there.
            waitFor("Tell us about yourself")
            assertEquals("omar.khalil@example.ae", runBlocking { graph.syncDataStoreProvider.get().getUser() }?.email)
            assertEquals("true", backend.user("971559998877")!!["isLinked"]!!.jsonPrimitive.content)
        }
    }

    private fun openReturnLink(identityUuid: String): ActivityScenario<AuthActivity> =
        ActivityScenario.launch(
            Intent(app, AuthActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("puraapp://uaepass?code=" + backend.belmeTraCode(identityUuid)))
        )
}
