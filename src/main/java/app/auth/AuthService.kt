/*
 * Contract for authorizing public requests with an API key, plus reset and a nullable observable
 * flag.
 */
package app.auth

import android.app.Application
import kotlinx.coroutines.flow.StateFlow
import result.Result

interface AuthService {
    suspend fun authorizePublicRequests(apiKey: String, application: Application): Result<String>
    fun reset()
    val scope: StateFlow<Boolean?>
}
