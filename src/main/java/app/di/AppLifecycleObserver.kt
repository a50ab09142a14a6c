/*
 * Handles lifecycle events of an owner it is registered with, and only on ON_START runs a fixed
 * sequence of calls on m3_2 from com.onesignal, passing the application as context and the id
 * string; every other event is ignored.
 */
package app.di

import ae.torvevik.pura.PuraApplication
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.onesignal.m3_2

class AppLifecycleObserver(
    private val application: PuraApplication
): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The id is rebuilt on every event, but only the ON_START branch uses it.
        val onesignalId = "YOUR_ONESIGNAL_APP_ID"
        val context = application
        when (event) {
            Lifecycle.Event.ON_START -> {
                // OneSignal setup when the app comes to the foreground
                m3_2.i0 = 7
                m3_2.h0 = 1
                m3_2.B(context)
                m3_2.S(onesignalId)
                m3_2.J(false, null)
            }
            else -> {}
        }
    }
}
