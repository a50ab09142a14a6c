package app.telehealth

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.canhub.cropper.CropImage
import ae.torvevik.pura.ui.activity.MainActivity
import app.model5.CreatePatientRequest
import app.navigation.AppRoute
import host.AppTest
import host.mainNavController
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import result.Result

/**
 * Opening telehealth before registering checks the patient and offers the registration, whose
 * terms come from the telehealth server; a patient created with a required field missing is
 * refused; once created (pending) and verified, opening telehealth goes on to its home, which the
 * app then remembers. A new patient registers through the health-care form and the Emirates ID
 * upload and is left waiting for verification, the pending screen showing the patient created.
 */
@RunWith(RobolectricTestRunner::class)
class TelehealthRegistrationTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun unregisteredUserIsOfferedRegistrationThenVerifiedPatientGetsTelehealth() {
        val mobile = "+971514000001"
        signedIn("vcp.register.h40@example.com", mobile)
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)

        // Not registered: the patient check shows the welcome with the registration offer.
        waitFor("Welcome to healthcare")
        waitFor("Register now")
        assertEquals(false, runBlocking { graph.storageRepositoryProvider.get().isActive() })

        // The registration's terms (the route the form's terms link opens) show the telehealth
        // server's registration terms; back returns to the welcome.
        main.onActivity { activity -> activity.mainNavController().navigate("terms_and_conditions?tnc_type=vcp_seha_screen") }
        waitUntil("the registration terms are shown") { shownText(main, "Telehealth Registration Terms") }
        main.onActivity { activity -> activity.mainNavController().popBackStack() }
        waitFor("Register now")

        // The patient is created through the app's patient repository (multipart with the scan):
        // without a marital status the telehealth server refuses it.
        val repo = graph.patientRepoProvider.get()
        val scan = File.createTempFile("eid_front", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val refused = runBlocking { repo.uploadFile(scan, request(mobile, maritalStatus = "")) }
        assertTrue(refused is Result.Error)
        assertEquals(null, backend.vcpPatients.patient(mobile))

        assertTrue(runBlocking { repo.uploadFile(scan, request(mobile, maritalStatus = "M")) } is Result.Success)
        backend.vcpPatients.verify(mobile)

        // Now a verified patient: the check stores telehealth as enabled and the button goes on.
        main.onActivity { activity: MainActivity -> activity.mainNavController().popBackStack() }
        waitFor("Steps")
        openTelehealth(main)
        waitFor("Register now").performClick()
        waitFor("General Practice")
        assertEquals(true, runBlocking { graph.storageRepositoryProvider.get().isActive() })
    }

    /** Native graphics: Register now takes the ID box as a picture (View.draw), which needs them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newPatientFillsTheFormUploadsTheEmiratesIdAndWaitsForVerification() {
        val mobile = "+971516700001"
        val main = openTheIdUpload("vcp.form.h67@example.com", mobile)

        // The Emirates ID: each side picked from the phone and cropped, then Register now.
        waitFor("We need the front and back of your Emirates ID to continue")
        for ((side, name) in listOf("Front" to "eid_front.jpg", "Back" to "eid_back.jpg")) {
            waitFor(side).performClick()
            waitFor("Upload from phone").performClick()
            val picked = PickedFiles.add(app, name)
            answer(main, Intent().setData(picked))
            answer(main, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(picked, picked, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
        }
        waitFor("Register now").performClick()

        // Created and waiting for the health authority's check.
        waitUntil("the patient is created") { backend.vcpPatients.patient(mobile) != null }
        waitFor("Pending verification")
        val patient = backend.vcpPatients.patient(mobile)!!
        assertEquals("M", patient.fields["maritalStatus"])
        assertEquals("Daman", patient.fields["insuranceCompanyName"])
        // The address's country is the profile's.
        assertEquals("AE", patient.fields["addCountry"])
        assertTrue(patient.scanSize > 0)
        assertEquals(false, patient.verified)
        // The pending screen's card is the created patient's: its SEHA (patient) id and Emirates ID.
        waitFor("SEHA ID " + patient.id)
        waitFor(patient.fields["emiratesId"]!!)
    }

    /** With the Emirates ID as one PDF, Register now uploads it and the patient is created. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newPatientUploadsTheEmiratesIdAsAPdf() {
        val mobile = "+971516700002"
        val main = openTheIdUpload("vcp.pdf.h67@example.com", mobile)
        waitFor("We need the front and back of your Emirates ID to continue")
        waitFor("Front").performClick()
        waitFor("Upload PDF").performClick()
        answer(main, Intent().setData(PickedFiles.add(app, "eid.pdf")))
        waitFor("eid.pdf", substring = true)
        waitFor("Register now").performClick()

        waitUntil("the patient is created") { backend.vcpPatients.patient(mobile) != null }
        waitFor("Pending verification")
    }

    /** Signs in, opens the registration and fills the health-care form up to the Emirates ID. */
    private fun openTheIdUpload(email: String, mobile: String): ActivityScenario<MainActivity> {
        signedIn(email, mobile)
        backend.accounts.find(mobile)!!.dob = "1990-05-17"
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("Register now").performClick()

        // The form: Next with nothing chosen marks what is missing and stays.
        waitFor("Please complete your details to proceed")
        waitFor("Next").performScrollTo().performClick()
        waitFor("Please select your marital status")
        waitFor("Please select insurance company name")

        waitFor("Marital status").performScrollTo().performClick()
        waitFor("Married").performClick()
        waitFor("Confirm").performClick()
        compose.onNode(hasText("Enter your address")).performScrollTo().performTextInput("Villa 12 Jumeirah")
        waitFor("Insurance company name").performScrollTo().performClick()
        waitFor("Daman").performClick()
        waitFor("Confirm").performClick()
        compose.onNode(isToggleable()).performScrollTo().performClick()
        waitFor("Next").performScrollTo().performClick()

        return main
    }

    /** Answers the activity the screen started for a result (the picker, the cropper) with [data]. */
    private fun answer(main: ActivityScenario<MainActivity>, data: Intent) {
        waitUntil("an activity is started for a result") {
            var started = false
            main.onActivity { activity -> started = shadowOf(activity).peekNextStartedActivityForResult() != null }
            started
        }
        main.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        }
    }

    /** The phone's documents as the picker hands them out: a content URI per file, with its name. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        private fun file(uri: Uri) = java.io.File(context!!.filesDir, uri.lastPathSegment!!)

        companion object {
            const val AUTHORITY = "h67.picked"

            /** A photo on the phone named [name]; gives its content URI. */
            fun add(context: android.content.Context, name: String): Uri {
                java.io.File(context.filesDir, name).writeBytes(byteArrayOf(1, 2, 3, 4))
                return Uri.parse("content://$AUTHORITY/$name")
            }
        }
    }

    private fun request(mobile: String, maritalStatus: String) = CreatePatientRequest(
        emiratesId = "784-1990-1234567-1", fName = "Amal", lName = "Haddad", fullName = "Amal Haddad",
        mobile = mobile, email = "vcp.register.h40@example.com", gender = "F", dob = "05/17/1990",
        maritalStatus = maritalStatus, languageCode = "ENGL", addType = "Home", addLine = "Street 1",
        addCity = "Dubai", addState = "Dubai", addCountry = "AE", insuranceCompanyName = "Daman",
    )

    /** Whether a view of the screen (the terms are HTML in a TextView) shows [text]. */
    private fun shownText(main: androidx.test.core.app.ActivityScenario<MainActivity>, text: String): Boolean {
        val views = ArrayList<android.view.View>()
        main.onActivity { activity -> activity.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
        return views.isNotEmpty()
    }

    /** Opens the telehealth graph as the home's appointment card does (see TelehealthHomeTest). */
    private fun openTelehealth(main: androidx.test.core.app.ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
