/*
 * Unpacks a string pair and flag into the three-argument onValueChange, logging each call at debug
 * level first.
 */
package app.ui.screens

import android.util.Log

private class ValueChangeLogger(private val onValueChange: (String, String, Boolean) -> Unit) : (Pair<String, String>, Boolean) -> Unit {
    override fun invoke(p1: Pair<String, String>, p2: Boolean) {
        Log.d("CCP","onValueChange: ${p1.first} ${p1.second} -> $p2")
        onValueChange(p1.first, p1.second, p2)
    }
}
