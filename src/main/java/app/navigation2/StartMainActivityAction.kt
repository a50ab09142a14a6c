/*
 * Starts MainActivity with an explicit Intent from the held Context; DeviceConfigRouteContent uses
 * it as the skip action.
 */
package app.navigation2

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Context
import android.content.Intent

class StartMainActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, MainActivity::class.java))
    }
}
