/*
 * Shows a loading screen while a Google Fit permission result is awaited, and registers a listener
 * in ListenerRegistry that closes this activity. When request code 1 comes back with RESULT_OK,
 * ListenerRegistry.onAuthResult(true) is called. The activity then finishes.
 */
package ae.torvevik.health.core.googlefit.view

import ae.torvevik.pura.R

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.runBlocking

import app.listeners.ListenerRegistry

class GoogleFitAuthView : AppCompatActivity() {
    /**
     * The exact lambda this instance put into ListenerRegistry, kept so onDestroy can compare it
     * by identity.
     */
    private var authListener: Any? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("GOOGLE FIT", "PERMISSION REQUEST RESULT ...")
        Log.d("GOOGLE FIT", "PERMISSION REQUEST RESULT CODE ... ${resultCode}")
        Log.d("GOOGLE FIT", "PERMISSION REQUEST CODE ... ${requestCode}")
        // 1 is the request code of the Google Fit permission request
        if (resultCode == RESULT_OK && 1 == requestCode) {
            runBlocking {
                ListenerRegistry.onAuthResult(true)
            }
        }
        // Every result ends here, including a cancel or another request code, and in those cases
        // nothing is reported to the registry.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_loading_view)
        ListenerRegistry.listener = {
            finish()
        }
        authListener = ListenerRegistry.listener

    }

    override fun onDestroy() {
        // Identity check: if a newer instance has registered its own listener since, that one
        // stays in place, and only this instance's lambda, which captures the activity, is
        // replaced by a no-op.
        if (ListenerRegistry.listener === authListener) {
            ListenerRegistry.listener = {}
        }
        authListener = null
        super.onDestroy()
    }
}
