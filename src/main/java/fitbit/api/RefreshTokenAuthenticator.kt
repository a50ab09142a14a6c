/*
 * OkHttp calls this after a 401 to refresh the Fitbit token and retry the failed request once. The
 * repository supplies the refresh token, the refresher returns new credentials, and those are
 * stored before the retry. The mutex lets only one refresh run at a time.
 */
package fitbit.api

import app.repository.impl.FitbitAuthRepositoryImpl as FitbitAuthRepoImpl
import fitbit.repository.FitbitCredentialsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val credentialsRepository: FitbitCredentialsRepository,
    tokenRefresher: FitbitAuthRepoImpl
) : Authenticator {
    private val tokenRefresher: TokenCallback = tokenRefresher
    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request is already a retry, so returning null stops further
        // attempts.
        if (response.priorResponse != null) return null
        // Refreshes are serialized so that concurrent 401s don't race on the stored credentials
        val force = runBlocking {
            mutex.lock()

            try {
                val refreshToken = credentialsRepository.getFitbitAuth()
                // A null result from the refresher ends authentication without storing anything.
                val newAuth = tokenRefresher.refreshToken(refreshToken?.refreshToken ?: "")
                    ?: return@runBlocking null
                credentialsRepository.storeFitbitAuth(newAuth)
                return@runBlocking newAuth.accessToken
            } catch (e: Exception) {
                // After any exception, execution falls through to the final null, so no retry is
                // made.
                e.printStackTrace()
            } finally {
                mutex.unlock()
            }
            return@runBlocking null
        } ?: return null

        // Only the authorization header is replaced; the original request's other headers stay as
        // they were.
        return response.request.newBuilder()
            .header("authorization", "Bearer $force")
            .build()

    }

}
