package ae.torvevik.vcp.ui.activity

import app.model5.CreatePatientRequest
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import host.AppTest
import host.bookTeleconsultation
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result

/**
 * The standalone telehealth shell opens with the patient check (the welcome); for a patient the
 * stand-in has verified, it goes on to the telehealth home, and through the whole telehealth graph
 * (buildNavGraph) from an upcoming appointment to its validation and payment.
 */
@RunWith(RobolectricTestRunner::class)
class VCPAuthActivityTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun opensWithThePatientCheckThenTheTelehealthHome() {
        val mobile = "+971518100001"
        signedIn("vcp.shell.h81@example.com", mobile)
        val scan = File.createTempFile("eid_front", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(runBlocking { graph.patientRepoProvider.get().uploadFile(scan, patient(mobile)) } is Result.Success)
        backend.vcpPatients.verify(mobile)
        bookTeleconsultation()
        // Nothing in the app starts the shell, so it is started as the system would.
        ActivityScenario.launch(VCPAuthActivity::class.java).use {
            waitFor("Welcome to healthcare")
            waitFor("Register now").performClick()
            waitFor("General Practice")
            assertEquals(true, runBlocking { graph.storageRepositoryProvider.get().isActive() })
            waitFor("Upcoming appointments").performClick()
            waitFor("Appointment date").performClick()
            // The stand-in's self-pay appointment: its full fee on the payment page.
            waitFor("AED 150.00")
        }
    }

    private fun patient(mobile: String) = CreatePatientRequest(
        emiratesId = "784-1990-8100001-1", fName = "Amal", lName = "Haddad", fullName = "Amal Haddad",
        mobile = mobile, email = "vcp.shell.h81@example.com", gender = "F", dob = "05/17/1990",
        maritalStatus = "M", languageCode = "ENGL", addType = "Home", addLine = "Street 1",
        addCity = "Dubai", addState = "Dubai", addCountry = "AE", insuranceCompanyName = "Daman",
    )
}
