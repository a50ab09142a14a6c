package ae.torvevik.vcp.shell

import ae.torvevik.vcp.ui.activity.VCPMainActivity
import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity
import config.AppConfig
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The standalone video-consultation shell fills the module's config and hands over to its appointments. */
@RunWith(RobolectricTestRunner::class)
class VCPMainActivityTest : AppTest() {

    @Test
    fun fillsTheConfigAndOpensTheAppointments() {
        // The shell finishes in onCreate, so it is made as the system does, not through a scenario.
        Robolectric.buildActivity(VCPMainActivity::class.java).use { controller ->
            val shell = controller.create().get()
            assertEquals(MyAppointmentsActivity::class.java.name, shadowOf(shell).nextStartedActivity.component?.className)
            assertEquals(true, shell.isFinishing)
        }
        assertEquals("https://service.example/web/", AppConfig.baseUrl)
        assertEquals("Bearer YOUR_ACCESS_TOKEN", AppConfig.authorization)
    }
}
