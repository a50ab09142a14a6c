/*
 * Requests a captcha token from AuthService before every request and attaches it as a captchaToken
 * header. runBlocking keeps the calling thread waiting until that call returns, so each request
 * pays for one token fetch.
 */
package app.networking.interceptor

import android.app.Application
import android.util.Log
import app.auth.AuthService
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import result.Result

class PublicApiInterceptor(
  application: Application,
  authorizeUserRepository: AuthService,
) : Interceptor {

  private val authorizeUserRepository: AuthService = authorizeUserRepository
  private val application = application

  override fun intercept(chain: Interceptor.Chain): Response {
    val withTime = chain.request().newBuilder()

    runBlocking {
      val tokenResult = authorizeUserRepository.authorizePublicRequests("YOUR_RECAPTCHA_SITE_KEY", application = application)
      // On error the failure is only logged, and the request still proceeds without the
      // captchaToken header.
      when (tokenResult) {
        is Result.Success -> {
          Log.d("PublicApiInterceptor", "Success")
          withTime.addHeader("captchaToken", tokenResult.value)
        }
        is Result.Error -> {
          Log.d("PublicApiInterceptor", "Failed to get the token ${tokenResult.exception.message}")
        }
      }
    }

    return chain.proceed(withTime.build())
  }
}
