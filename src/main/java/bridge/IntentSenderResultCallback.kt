package bridge

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ae.torvevik.pura.ui.activity.MainActivity

/**
 * Receives the result of the intent-sender flow MainActivity starts (the in-app update prompt).
 * A declined or failed flow is only logged: the app keeps running on the installed version.
 */
class IntentSenderResultCallback(
    private val activity: MainActivity,
    private val requestCode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Log.w(activity.javaClass.simpleName, "Intent sender flow $requestCode ended with result ${result.resultCode}")
        }
    }
}
