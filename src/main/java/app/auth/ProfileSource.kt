/*
 * Contract that supplies a CardType once, possibly null, or as a flow.
 */
package app.auth

import app.health2.CardType
import kotlinx.coroutines.flow.Flow

interface ProfileSource {
    suspend fun fetchProfile(): CardType?
    fun getApi(): Flow<CardType>
}
