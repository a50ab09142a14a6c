/*
 * Deletes one typed key from the context's DataStore in a single edit and returns the preferences
 * after that edit.
 */
package storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.keys.TypedKey

private suspend fun StorageManagerImpl.clearWithKey(key: TypedKey<*>): Preferences {
    val store = context.dataStore
    return store.edit { it.clearEntry(key) }
}
