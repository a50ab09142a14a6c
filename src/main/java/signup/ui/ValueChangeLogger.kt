/*
 * Wraps a three-argument callback: it splits the pair into code and number, logs both with the
 * validity flag under tag CCP, then forwards them.
 */
package signup.ui

import android.util.Log

internal class ValueChangeLogger(
    private val callback: (String, String, Boolean) -> Unit
) : (Pair<String, String>, Boolean) -> Unit {
    override fun invoke(value: Pair<String, String>, isValid: Boolean) {
        value.let { (code, number) -> Log.d("CCP", "onValueChange: $code $number -> $isValid"); callback(code, number, isValid) }
    }
}
