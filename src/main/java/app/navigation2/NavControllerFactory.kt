/*
 * Returns the Firebase Analytics instance so PuraNavHost can pass it to lazy.
 */
package app.navigation2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal object NavControllerFactory : () -> FirebaseAnalytics {
    override fun invoke(): FirebaseAnalytics {
        return Firebase.analytics
    }
}
