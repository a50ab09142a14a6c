package app.networking.interceptor

import app.health.repo.SettingsRepository
import app.repository.impl.LocalUserRepoImpl
import app.repository.impl.UserDataRepoAdapter
import app.timezone.addTimezoneHeaderToRequest
import app.token.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the token-refresh client: the refresh call carries no body, so the stored refresh
 * token travels here, with the expired access token beside it. The client has no authenticator,
 * so a refused refresh comes back to the caller as a plain response.
 */
class RefreshTokenHeadersInterceptor(
    tokenRepo: UserDataRepoAdapter,
    profileSource: LocalUserRepoImpl,
) : Interceptor {

    private val tokenRepository: TokenStore = tokenRepo
    private val settingsRepository: SettingsRepository = profileSource

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Accept", "application/json")
        builder.addHeader("deviceType", "android")
        // intercept cannot suspend, so the token reads block the calling OkHttp thread.
        runBlocking {
            val token = tokenRepository.getUserData()
            token?.accessToken?.let { builder.addHeader("Authorization", "Bearer $it") }
            val stored = settingsRepository.getSettings()
            builder.addHeader("refreshToken", stored?.refreshToken ?: "")
        }
        builder.addTimezoneHeaderToRequest()
        return chain.proceed(builder.build())
    }
}
