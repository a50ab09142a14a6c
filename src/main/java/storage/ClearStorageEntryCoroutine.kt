/*
 * Removes only the preference stored under the typed key's underlying key.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.keys.TypedKey

internal fun MutablePreferences.clearEntry(key: TypedKey<*>) {
    remove(key.key)
}
