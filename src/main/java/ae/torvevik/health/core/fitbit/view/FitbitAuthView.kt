/*
 * Handles the Fitbit sign-in redirect by reading the "code" query parameter from the launching
 * intent's URI and passing it to FitbitAuthHandleIntentCoroutine. It then closes itself, whether
 * or not a code came.
 */
package ae.torvevik.health.core.fitbit.view

import ae.torvevik.pura.R

import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity

import fitbit.view.FitbitAuthHandleIntentCoroutine

import kotlinx.coroutines.runBlocking

class FitbitAuthView : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_loading_view)
        val link = intent?.data?.getQueryParameter("code")
        if (link != null) {
            Log.d("FITBIT", "code received")
            // runBlocking holds the main thread until the handler returns, so finish runs only
            // after the code has been processed.
            runBlocking(block = FitbitAuthHandleIntentCoroutine(link))
            finish()
        } else {
            Log.d("FITBIT", "error")
            finish()
        }
    }

}
