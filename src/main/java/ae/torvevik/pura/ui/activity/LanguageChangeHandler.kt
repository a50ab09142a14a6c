/*
 * Applies the chosen language to MainActivity, then restarts at AuthActivity in a cleared task so
 * every screen is rebuilt under the new locale.
 */
package ae.torvevik.pura.ui.activity

import android.content.Intent
import localization.applyLanguage
import app.ui.model.Language

class LanguageChangeHandler(private val activity: MainActivity) : (Language) -> Unit {
    override fun invoke(language: Language) {
        applyLanguage(activity, language)
        val intent = Intent(activity, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }
}
