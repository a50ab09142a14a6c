/*
 * Declares a typed key-value store with suspend reads and writes, Flow-based observation, and
 * variants that pass values through a KotlinX serializer.
 */
package storage

import app.prefs.keys.TypedKey
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

interface StorageManager {
    suspend fun <T> put(key: TypedKey<T>, value: T)

    suspend fun <T> get(key: TypedKey<T>): T?

    fun remove(key: TypedKey.FitBitLinked)

    fun <T> observe(key: TypedKey<T>): Flow<T?>

    /**
     * Codec variants take String-typed keys, so a value of any T is stored through the given
     * serializer.
     */
    suspend fun <T> get(key: TypedKey<String>, codec: KSerializer<T>): T?

    suspend fun <T> put(key: TypedKey<String>, value: T, codec: KSerializer<T>)

    fun <T : Any> observeWithType(
        key: TypedKey.AuthData,
        codec: KSerializer<T>,
    ): Flow<T?>

    fun addListener(listener: TypedKey.CodeVerifier)

    suspend fun clear()
}
