/*
 * Signs a user in, launches the pharmacy app's main activity and waits for a doctor's name and a
 * medicine from the user's active prescriptions to show.
 */
package ae.torvevik.zennomex

import ae.torvevik.zennomex.ui.activity.ZennomexMainActivity
import androidx.test.core.app.ActivityScenario
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

/** The pharmacy app's own main activity opens at the signed-in user's active prescriptions. */
@RunWith(RobolectricTestRunner::class)
class ZennomexMainActivityTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun opensAtTheActivePrescriptions() {
        // Signing in comes before the launch, since the activity opens at the signed-in user's
        // prescriptions.
        signedIn("pharmacy.h50@example.com", "+971515000001")
        // use closes the scenario even when a waitFor fails.
        ActivityScenario.launch(ZennomexMainActivity::class.java).use {
            waitFor("Dr. Layla Haddad")
            waitFor("Panadol 500 mg")
        }
    }
}
