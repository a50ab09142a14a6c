/*
 * Reads the key's current value from StorageManagerImpl once and emits it downstream.
 */
package storage

import app.prefs.keys.TypedKey
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.observeValue(
    storage: StorageManagerImpl,
    key: TypedKey<Any?>
) {
    val value = storage.get<Any?>(key)
    emit(value)
}
