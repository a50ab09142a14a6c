/*
 * Starts the same appointments screen without an appointment. It fills AppConfig with fixed values
 * and a NoOpCallback. It sets the same AppConfig fields as AppointmentsLaunchAction, so whichever
 * action ran last decides the config.
 */
package ae.torvevik.pura.ui.activity

import android.content.Intent
import app.ui.bridge.NoOpCallback
import config.AppConfig

import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity

class SandboxConfigAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val appCtx = activity
        val cb = NoOpCallback()
        val spUserId = "YOUR_USER_ID"
        val spUserAuthorization = "Bearer YOUR_ACCESS_TOKEN"

        AppConfig.baseUrl = "https://staging.example/api/web/"
        AppConfig.userId = spUserId
        AppConfig.authorization = spUserAuthorization
        AppConfig.appKey = "YOUR_APP_KEY"
        AppConfig.appId = "YOUR_APP_ID"
        AppConfig.enableA = true
        AppConfig.enableB = true
        AppConfig.enableC = true
        AppConfig.enableE = true
        // Replaces any end-call listener left by an earlier appointment launch.
        AppConfig.callBack = cb
        val intent = Intent(appCtx, MyAppointmentsActivity::class.java)
        appCtx.startActivity(intent)
    }
}
