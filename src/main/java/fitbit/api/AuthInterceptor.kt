/*
 * Attaches the stored Fitbit access token as a bearer authorization header to each request passing
 * through the OkHttp chain. The repository is read on every call, so a token stored after a
 * refresh is used by the next request.
 */
package fitbit.api

import fitbit.repository.FitbitCredentialsRepository
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val credentialsRepository: FitbitCredentialsRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val fitbitAuth = credentialsRepository.getFitbitAuth()
        val headers = Headers.Builder().apply {
            add("authorization", "Bearer ${fitbitAuth?.accessToken}")
        }.build()
        // headers() replaces the request's whole header set, so only the authorization header is
        // sent from here on.
        val request = chain.request().newBuilder().headers(headers).build()
        return chain.proceed(request)
    }
}
