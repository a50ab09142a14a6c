package app.whoop.api

import app.metrics.CredentialsStorage
import app.metrics.getWhoopAuth
import app.metrics.storeWhoopAuth
import app.network.auth.TokenRefresher
import app.repository.impl.WhoopAuthRepositoryImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * After a 401 from the Whoop API, swaps the stored refresh token for new credentials, stores them
 * and retries the request once with the new access token; a failed refresh returns null, so the
 * 401 reaches the caller.
 */
class WhoopTokenAuthenticator(
    private val credentialsStorage: CredentialsStorage,
    tokenRefresher: WhoopAuthRepositoryImpl
) : Authenticator {
    private val tokenRefresher: TokenRefresher = tokenRefresher
    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        // Refreshes are serialized so that concurrent 401s don't race on the stored credentials.
        val accessToken = runBlocking {
            mutex.lock()
            try {
                val stored = credentialsStorage.getWhoopAuth()
                val newAuth = tokenRefresher.refreshToken(stored?.refreshToken ?: "")
                    ?: return@runBlocking null
                credentialsStorage.storeWhoopAuth(newAuth)
                newAuth.accessToken
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                mutex.unlock()
            }
        } ?: return null

        return response.request.newBuilder()
            .header("authorization", "Bearer $accessToken")
            .build()
    }
}
