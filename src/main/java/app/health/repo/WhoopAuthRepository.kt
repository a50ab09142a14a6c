package app.health.repo

import app.whoop.model2.WhoopAuthModel
import result.Result

/**
 * Whoop OAuth tokens (WhoopAuthRepositoryImpl): the first exchange of the authorization code and
 * the later refresh, which yields null when it fails.
 */
interface WhoopAuthRepository {
    suspend fun getToken(code: String): Result<WhoopAuthModel>

    suspend fun refreshToken(token: String): WhoopAuthModel?
}
