package app.health.repo

import networking.fitbit.model.FitbitAuthModel

/**
 * Renews the Fitbit OAuth tokens (FitbitAuthRepositoryImpl, through the backend's token
 * endpoint); null when the refresh fails.
 */
interface FitbitAuthRepository {
    suspend fun refreshToken(refreshToken: String): FitbitAuthModel?
}
