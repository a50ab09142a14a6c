/*
 * Removes every entry from a mutable preferences snapshot.
 */
package storage

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.clearStorage() {
    clear()
}
