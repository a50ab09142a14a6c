package ui.credentials

import android.util.Log

/**
 * Logs the phone value change and forwards it to onValueChange.
 */
class ValueChangeLogger(
    val onValueChange: (String, String, Boolean) -> Unit
) : (Pair<String, String>, Boolean) -> Unit {
    override fun invoke(value: Pair<String, String>, isValid: Boolean) {
        val country = value.first
        val dialCode = value.second
        // Logged at debug level under tag CCP before forwarding, so the log entry precedes the
        // callback.
        Log.d("CCP", "onValueChange: $country $dialCode -> $isValid")
        onValueChange(country, dialCode, isValid)
    }
}
