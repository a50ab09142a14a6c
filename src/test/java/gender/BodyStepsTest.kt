package gender

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.network.api.UserApi
import app.repository.impl.AuthRepoImp
import app.usecase.SignInUseCase
import host.AppTest
import host.account
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user with no body data yet is asked for gender, weight and height in turn; each
 * step stores its value on the server and goes on to the next, and with a name part missing the
 * height goes on to Edit profile.
 */
@RunWith(RobolectricTestRunner::class)
class BodyStepsTest : AppTest() {

    @Test
    fun bodyStepsAreStored() {
        backend.account("huda@example.com", "+971501110011", "Secret#123")
        onboardingSeen()
        val dispatchers = graph.dispatchersProvider.get()
        val api = graph.provideRetrofitProvider.get().create(UserApi::class.java)
        runBlocking {
            SignInUseCase(AuthRepoImp(api, dispatchers), dispatchers, graph.syncDataStoreProvider.get())
                .signInWithEmail("huda@example.com", "Secret#123")
        }
        launchAuth()
        waitFor("Tell us about yourself")
        compose.onNode(hasText("Female")).performClick()
        waitUntil("the stand-in has the gender") {
            backend.user("huda@example.com")?.get("gender")?.toString() == "\"2\""
        }
        // Each step's Next once its screen has come in and loaded the stored user.
        waitFor("Weight")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        waitUntil("the stand-in has the weight") { backend.user("huda@example.com")?.get("weightKg") != JsonNull }
        waitFor("Height")
        compose.waitForIdle()
        compose.onNode(hasText("Next")).performClick()
        waitUntil("the stand-in has the height") { backend.user("huda@example.com")?.get("heightCm") != JsonNull }
        // "Test User" has no middle name: the user data is incomplete, so Edit profile opens.
        waitFor("Save")
        waitFor("huda@example.com")
    }
}
