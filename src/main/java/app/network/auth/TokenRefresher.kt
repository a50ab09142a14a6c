package app.network.auth

import app.whoop.model2.WhoopAuthModel

/**
 * Swaps a Whoop refresh token for new credentials; null when the refresh fails for any reason.
 * WhoopTokenAuthenticator calls it after a 401.
 */
interface TokenRefresher {
    suspend fun refreshToken(token: String): WhoopAuthModel?
}
