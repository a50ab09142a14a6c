package app.ui.pager

import androidx.compose.ui.test.performClick
import app.model.Patient
import host.AppTest
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** For a user registered for telehealth, the Profile tab shows "My card" with the stored patient's card. */
@RunWith(RobolectricTestRunner::class)
class PatientCardTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsThePatientCard() {
        signedIn("card.h94@example.com", "+971519400002")
        // The telehealth patient and flag, as the telehealth sign-in stores them.
        runBlocking {
            val store = graph.storageRepositoryProvider.get()
            store.onSyncResult(Patient(patientId = "P94", emiratesId = "784-1990-9400002-1", givenName = "Card", familyName = "Holder"))
            store.onSyncDone()
        }
        launchMain()

        waitFor("Profile").performClick()
        waitFor("My card")
        waitFor("Card Holder")
        waitFor("784-1990-9400002-1")
    }
}
