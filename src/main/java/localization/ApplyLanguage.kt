package localization

import android.app.Activity
import app.ui.model.Language
import java.util.Locale

/**
 * Makes [language] the locale of [activity] and of its application, layout direction included,
 * so strings and right-to-left mirroring follow it. Call it before the UI is built.
 */
fun applyLanguage(activity: Activity, language: Language) {
    val locale = Locale(language.code)
    Locale.setDefault(locale)
    val config = activity.resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    activity.application.resources.updateConfiguration(config, activity.resources.displayMetrics)
}
