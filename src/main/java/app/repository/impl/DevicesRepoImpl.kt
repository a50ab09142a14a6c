package app.repository.impl

import app.health.repo.EventSink
import app.prefs.keys.TypedKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import app.health2.CardType
import app.auth.ProfileSource
import storage.StorageManager

/**
 * Repository implementation for managing device connection state and profile.
 *
 * Behavior summary:
 * - Observes persisted linked-device key and exposes it as a Flow via [getApi].
 * - Persists the linked device kind via [submitEvent].
 * - On initialization, If a FitBit flag is set,
 * then persisted device becomes FITBIT and the FitBit flag is cleared.
 *
 * Notes:
 * - [fetchProfile] returns a one-shot snapshot of the connected device; it suspends until
 *   the flow emits its first value.
 */
class DevicesRepoImpl(private val storageManager: StorageManager) : EventSink, ProfileSource {

    /**
     * Emits nothing while no device is linked (or the stored key matches no CardType), so the
     * collectors keep their initial value.
     */
    override fun getApi(): Flow<CardType> = storageManager.observe(TypedKey.LinkedDevice).mapNotNull { key -> CardType.entries.firstOrNull { it.key == key } }

    /** Null while no device is linked, as the callers expect. */
    override suspend fun fetchProfile(): CardType? =
        storageManager.observe(TypedKey.LinkedDevice).first()?.let { key -> CardType.entries.firstOrNull { it.key == key } }

    override suspend fun submitEvent(c: CardType) {
        storageManager.put(TypedKey.LinkedDevice, c.key)
    }

    /**
     * The device is written before the flag is removed. If a failure happens between the two
     * steps, the flag stays set and the migration reruns on the next construction.
     */
    init {
        // Blocks construction until the FitBit migration has run
        runBlocking {
            // An absent flag counts as false.
            val isFitBitSetup = storageManager.get(TypedKey.FitBitLinked) ?: false
            if (isFitBitSetup) {
                submitEvent(CardType.FITBIT)
                storageManager.remove(TypedKey.FitBitLinked)
            }
        }
    }
}
