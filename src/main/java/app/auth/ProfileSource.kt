package app.auth

import app.health2.CardType
import app.repository.impl.DeviceFlowFilter

/**
 * fetchProfile suspends, so callers must invoke it from a coroutine.
 */
interface ProfileSource {
    suspend fun fetchProfile(): CardType
    val api: DeviceFlowFilter
}
