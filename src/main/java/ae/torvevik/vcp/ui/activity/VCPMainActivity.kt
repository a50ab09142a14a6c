/*
 * Fills the shared AppConfig settings, then opens MyAppointmentsActivity and closes itself, so
 * this screen only sets configuration before the appointments screen appears.
 */
package ae.torvevik.vcp.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge

import cc.g_2

import com.calmerex.phframework.ui.myAppointments.MyAppointmentsActivity

import config.AppConfig

import ui.preview.sample.BaseDrawerActivity
import ui.preview.sample.OtherScreenPreviews

class VCPMainActivity : BaseDrawerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The AppConfig fields are set before startActivity, so they are already in place when the
        // next screen is created.
        AppConfig.baseUrl = "https://service.example/web/"  // API base URL
        AppConfig.clientId =  "YOUR_CLIENT_ID"
        AppConfig.authorization = "Bearer YOUR_ACCESS_TOKEN"
        AppConfig.apiKey = "YOUR_API_KEY"
        AppConfig.password = "YOUR_PASSWORD"
        AppConfig.logEnabled = true  // Enable logging
        AppConfig.cacheEnabled = true // Enable caching
        AppConfig.debugMode = false   // Debug mode off
        AppConfig.analyticsEnabled = true  // Analytics enabled
        AppConfig.proxy = null  // No proxy


        startActivity(Intent(this, MyAppointmentsActivity::class.java))
        // Removes this screen from the back stack, so Back from the appointments screen does not
        // return here, but onCreate still runs to its end.
        finish()
        g_2.a(this, OtherScreenPreviews.actionContent)
    }
}
