/*
 * Applies each emitted theme mode as AppCompat's process-wide default night mode.
 */
package ae.torvevik.pura

import androidx.appcompat.app.AppCompatDelegate
import app.theme.ThemeMode as NightMode
import kotlinx.coroutines.flow.FlowCollector

object NightModeCollector : FlowCollector<NightMode?> {
    override suspend fun emit(value: NightMode?) {
        // DARK, null and any mode other than LIGHT all give night mode, so only an explicit LIGHT
        // turns it off.
        when (value) {
            NightMode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            NightMode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}
