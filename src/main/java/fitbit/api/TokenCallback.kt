package fitbit.api

import networking.fitbit.model.FitbitAuthModel

/**
 * Gets new Fitbit tokens for a refresh token; RefreshTokenAuthenticator calls it after a 401.
 * Null means the refresh failed.
 */
interface TokenCallback {
    suspend fun refreshToken(refreshToken: String): FitbitAuthModel?
}
