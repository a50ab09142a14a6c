/*
 * Acts on a stream of nullable auth flags: only false logs the application out and opens the auth
 * screen, while true and null do nothing.
 */
package ae.torvevik.pura

import ae.torvevik.pura.ui.activity.AuthActivity
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(private val application: PuraApplication) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == false) {
            application.logout()
            val intent =
                Intent(application, AuthActivity::class.java).apply {
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            application.startActivity(intent)
        }
    }
}
