/*
 * Wraps a Preferences DataStore named by storeName and gives typed reads, writes and flows keyed
 * by TypedKey. Plain values go straight into preferences. Other values are encoded as JSON strings
 * with the injected Json, stored under String keys and decoded on read, with missing or blank
 * strings read as null. Suspend reads and writes run on the given dispatcher, while remove and
 * addListener block the calling thread.
 */
package storage

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.prefs.keys.TypedKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class StorageManagerImpl(
    internal val context: Context,
    storeName: String,
    internal val serializer: Json,
    private val scope: CoroutineDispatcher,
) : StorageManager {

    val Context.dataStore by preferencesDataStore(name = storeName)

    override fun addListener(storeKey : TypedKey.CodeVerifier) {
       runBlocking {
           context.dataStore.data.map { preferences -> preferences[storeKey.key] }.firstOrNull()
       }
    }

    override suspend fun clear() {
        context.dataStore.edit { it.clear() }
    }

    override fun <T> observe(storeKey: TypedKey<T>): Flow<T?> {
        val flow = context.dataStore.data
        // Emits the current value from get first, then one value per DataStore snapshot.
        return flow.map { preferences -> preferences[storeKey.key] }
            .onStart { emit(get(storeKey)) }
    }

    override fun <T : Any> observeWithType(
        storeKey: TypedKey.AuthData,
        serializer: KSerializer<T>
    ): Flow<T?> =
        context.dataStore.data.map { preferences ->
            val value = preferences[storeKey.key]
            if (!value.isNullOrBlank()) {
                this@StorageManagerImpl.serializer.decodeFromString(serializer, value)
            } else {
                null
            }
        }.onStart { emit(get(storeKey, serializer)) }

    override suspend fun <T> get(
        storeKey: TypedKey<T>
    ): T? = withContext(scope) {
        // Takes only the first snapshot, so the result is the value at call time, or null when the
        // key is absent.
        context.dataStore.data.map { preferences -> preferences[storeKey.key] }.firstOrNull()
    }

    override suspend fun <T> get(
        storeKey : TypedKey<String>, serializer : KSerializer<T>
    ): T? {
        // A stored blank string gives null without a decode attempt, and malformed JSON makes
        // decodeFromString throw.
        return get(storeKey)?.let { result -> if (result.isNotBlank()) this@StorageManagerImpl.serializer.decodeFromString(serializer, result) else null }
    }

    override suspend fun <T> put(
        storeKey: TypedKey<T>,
        value: T
    ) {
        withContext(scope) {
            context.dataStore.edit { it[storeKey.key] = value }
        }
    }

    override suspend fun <T> put(
        storeKey: TypedKey<String>, value: T, serializer : KSerializer<T>
    ) {
        // Encodes to a JSON string first, so the serializer overload of get can read the value
        // back from the String key.
        put(storeKey, this@StorageManagerImpl.serializer.encodeToString(serializer, value))
    }

    override fun remove(
        storeKey: TypedKey.FitBitLinked
    ) {
        // Blocks the calling thread until the edit is written.
        runBlocking {
            context.dataStore.edit { it.remove(storeKey.key) }
        }
    }
}
