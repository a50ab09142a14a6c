/*
 * Attaches the stored access token as a bearer Authorization header and the refresh token as a
 * refreshToken header. The token store is read inside runBlocking.
 */
package app.networking.interceptor

import app.repository.impl.UserDataRepoAdapter
import kotlinx.coroutines.runBlocking
import networking.domain.model.Token
import okhttp3.Interceptor
import okhttp3.Response
import app.token.TokenStore

class ImageTokenInterceptor(
  tokenRepo: UserDataRepoAdapter,
) : Interceptor {

  private val tokenRepository: TokenStore = tokenRepo

  override fun intercept(chain: Interceptor.Chain): Response {
    val withTime = chain.request().newBuilder()

    runBlocking {

      val token = (tokenRepository.getUserData() as Token?)
      token?.accessToken?.let { withTime.addHeader("Authorization", "Bearer $it") }

      val refreshToken = (tokenRepository.getUserData() as Token?)
      // The header is sent with an empty value when a token exists without a refresh token, and is
      // omitted when nothing is stored.
      refreshToken?.let { withTime.addHeader("refreshToken", it.refreshToken ?: "") }

    }

    return chain.proceed(withTime.build())
  }
}
