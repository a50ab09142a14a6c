/*
 * Opens the appointments screen for one appointment. It copies that appointment's login details
 * into the shared static AppConfig and then starts MyAppointmentsActivity. The Intent carries no
 * extras, so AppConfig must be filled before the start.
 */
package ae.torvevik.pura.ui.activity

import android.content.Intent
import config.AppConfig
import app.model.Appointment2
import viewmodel.VideoCallFragment

import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity

class AppointmentsLaunchAction(private val activity: MainActivity) :
    (Appointment2, VideoCallFragment.EndCallListener) -> Unit {
    override fun invoke(appointment: Appointment2, callBack: VideoCallFragment.EndCallListener) {
        val appCtx = activity
        // The !! throws NullPointerException when the appointment has no login details, before any
        // AppConfig field is changed.
        val consultation = appointment.ssoLoginDetails!!
        val token = consultation.accessToken
        val appId = consultation.appId
        val spUserId = consultation.userId

        AppConfig.baseUrl = consultation.teleBaseUrl
        AppConfig.userId = spUserId
        AppConfig.authorization = "Bearer $token"
        AppConfig.appKey = "YOUR_APP_KEY"
        AppConfig.appId = appId
        AppConfig.enableA = true
        AppConfig.enableB = true
        AppConfig.enableC = true
        AppConfig.enableE = true
        // The end-call listener is stored globally, so each later launch replaces the one set
        // here.
        AppConfig.callBack = callBack

        val intent = Intent(appCtx, MyAppointmentsActivity::class.java)
        appCtx.startActivity(intent)
    }
}
