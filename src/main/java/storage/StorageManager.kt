package storage

import app.prefs.keys.TypedKey
import kotlinx.coroutines.flow.Flow
import serialization.Codec

/**
 * Values are keyed by TypedKey, whose type parameter fixes the stored value type.
 */
interface StorageManager {
    suspend fun <T : Any> putValue(key: TypedKey<T>, value: T)

    suspend fun <T : Any> get(key: TypedKey<T>): T

    fun remove(key: TypedKey.FitBitLinked)

    fun <T : Any> observe(key: TypedKey<T>): Flow<T?>

    /**
     * Objects are kept as strings under a String key and converted through the codec.
     */
    suspend fun <T : Any> getObject(key: TypedKey<String>, codec: Codec<T>): T?

    suspend fun <T : Any> putObject(key: TypedKey<String>, value: T, codec: Codec<T>)

    fun <T : Any> observeWithType(
        key: TypedKey.AuthData,
        codec: Codec<T>,
    ): Flow<T?>

    fun addListener(listener: TypedKey.CodeVerifier)

    suspend fun clear()
}
