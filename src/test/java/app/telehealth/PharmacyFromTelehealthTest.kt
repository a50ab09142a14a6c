package app.telehealth

import android.provider.Settings
import androidx.compose.ui.test.performClick
import ae.torvevik.pura.ui.activity.MainActivity
import app.navigation.AppRoute
import host.AppTest
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E16: the telehealth home's quick-access "Pharmacy" signs the user in to the pharmacy with the
 * session's tokens and opens it at the active prescriptions.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyFromTelehealthTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun quickAccessPharmacyOpensThePrescriptions() {
        signedIn("vcp.pharmacy.h40@example.com", "+971514000002")
        // A user already registered for telehealth (the registration stores this flag once done).
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // The device's id, which the pharmacy sign-in sends as its session (a device always has one).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "h40-device")
        val main = launchMain()
        waitFor("Steps")
        // As the home's appointment card does (see TelehealthHomeTest).
        main.onActivity { activity: MainActivity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }

        waitFor("General Practice") // the specialities, which load above the quick access row and move it
        waitFor("Pharmacy").performClick()

        waitFor("Dr. Layla Haddad")
        waitFor("Panadol 500 mg")
    }
}
