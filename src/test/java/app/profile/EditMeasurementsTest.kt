package app.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import domain.usecase.user.UpdateProfileUseCase
import host.AppTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.update.UpdateHeightRequest
import profile.update.UpdateWeightRequest
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Edit measurements from the Profile tab: picking Female saves the gender on the stand-in; the
 * weight row opens the weight wheel, and the weight picked there is saved in kilograms.
 */
@RunWith(RobolectricTestRunner::class)
class EditMeasurementsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun savesTheGenderAndOpensTheWeight() {
        signedIn(EMAIL, "+971512300003")
        // The body questions of the sign-up, answered through the app's profile use case.
        val store = graph.syncDataStoreProvider.get()
        val profile = UpdateProfileUseCase(graph.createAuthApi(), store, store)
        runBlocking {
            profile.updateEmirate(UpdateWeightRequest(isWeightPound = false, weight = 72f))
            profile.updateContactInfo(UpdateHeightRequest(isHeightFeet = false, height = 175))
        }
        launchMain()
        waitFor("Profile").performClick()
        waitFor(EMAIL) // the header's details, which move the rows down as they come in
        waitFor("Edit measurements").performClick()

        waitFor("Female").performClick()
        waitUntil("the stand-in keeps the gender") { backend.user(EMAIL)!!["gender"]!!.jsonPrimitive.content == "2" }

        waitFor("Weight").performClick()
        waitFor("30.5").performClick()
        waitFor("30.5 kg")
        compose.onNode(hasText("Save")).performClick()
        waitFor("Female")
        waitUntil("the new weight is kept in kilograms") { backend.user(EMAIL)!!["weightKg"]!!.jsonPrimitive.content.toDouble() == 30.5 }
    }

    private companion object {
        const val EMAIL = "measure.h23@example.com"
    }
}
