/*
 * Splits the pair into country and code, logs them with the flag at debug level, then passes all
 * three on.
 */
package app.profile.edit

import android.util.Log

class ValueChangeLogger(val onValueChange: (String, String, Boolean) -> Unit): (Pair<String, String>, Boolean) -> Unit {
    override fun invoke(p1: Pair<String, String>, p2: Boolean) {
        val country = p1.first
        val code = p1.second
        Log.d("CCP", "onValueChange: $country $code -> $p2")
        onValueChange(country, code, p2)
    }
}
