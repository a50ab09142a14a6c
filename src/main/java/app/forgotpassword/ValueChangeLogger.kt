/*
 * Wraps a three-argument callback. It unpacks a code-to-number pair, writes it with the validity
 * flag to the debug log under the tag CCP, and then forwards all three.
 */
package app.forgotpassword

import android.util.Log

class ValueChangeLogger(val onValueChange: (String, String, Boolean) -> Unit) : (Pair<String, String>, Boolean) -> Unit {
    override fun invoke(value: Pair<String, String>, isValid: Boolean) {
        val code = value.first
        val number = value.second
        Log.d("CCP", "onValueChange: $code $number -> $isValid")
        onValueChange(code, number, isValid)
    }
}
