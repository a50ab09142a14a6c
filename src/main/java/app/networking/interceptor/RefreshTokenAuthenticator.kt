/*
 * Handles authentication challenges from OkHttp by refreshing the session token when needed. It
 * then returns a retry request carrying the stored bearer token and a re-added timezone header. A
 * mutex makes concurrent calls run one at a time, so only one refresh is in flight. Returning null
 * tells OkHttp not to retry and to hand back the failed response.
 */
package app.networking.interceptor

import android.util.Log
import app.auth.AuthService
import ae.torvevik.core.exception.ErrorType
import app.remote.RefreshTokenHandler
import app.repository.impl.UserDataRepoAdapter
import app.timezone.addTimezoneHeader
import app.util2.AppUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import networking.domain.model.Token
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Response
import okhttp3.Route
import result.Result
import s00.N
import app.token.TokenStore

class RefreshTokenAuthenticator(
  sessionManager: RefreshTokenHandler,
  authorizeUserRepository: AuthService,
  tokenRepo: UserDataRepoAdapter,
) : Authenticator {

  private val sessionManager: RefreshTokenHandler = sessionManager
  private val authorizeUserRepository: AuthService = authorizeUserRepository
  private val tokenRepository: TokenStore = tokenRepo
  private val refreshMutex: Mutex = AppUtils.newDefaultOptions()

  override fun authenticate(route: Route?, response: Response) = runBlocking {
    // The lock is taken before the stored token is read, so a waiting call sees whatever an
    // earlier refresh saved. The finally block releases it on every path, including the null
    // return.
    refreshMutex.lock(null)
    try {
      val newAccessToken = (tokenRepository.getUserData() as Token?)?.accessToken
      val currentAccessToken = response.request.header("Authorization")
      // Refresh only when the failed request still carried the stored token
      if (currentAccessToken == null || currentAccessToken.N("Bearer $newAccessToken", true)) {
        val refreshTokenValue = sessionManager.refreshToken()
        when (refreshTokenValue) {
          is Result.Error -> {
            refreshTokenValue.exception.printStackTrace()
            if (refreshTokenValue.exception.errorType == ErrorType.Unauthorized) {
              authorizeUserRepository.reset()
            } else {
              authorizeUserRepository.reset()
            }
            // After a failed refresh the session is reset and no retry request is produced.
            return@runBlocking null
          }
          is Result.Success -> {
            (tokenRepository.saveUserData(refreshTokenValue.value))
            Log.d("RefreshTokenAuthenticator", "Refresh TokenAuthenticator Success")
          }
        }
      }
      // set replaces any existing Authorization header instead of adding a second one. The
      // timezone header is removed before being added again, so it is replaced rather than
      // duplicated.
      val headers = response.request.headers.newBuilder().apply {
        set("Authorization", "Bearer ${(tokenRepository.getUserData() as Token?)?.accessToken}")
        removeAll("timezone")
        addTimezoneHeader()
      }.build()
      // headers() replaces the whole header set, so the set is built from the original request's
      // headers with the Authorization and timezone headers applied.
      response.request.newBuilder().headers(headers).build()
    } finally {
      refreshMutex.unlock(null)
    }
  }
}
