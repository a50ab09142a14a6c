/*
 * Reads the stored Whoop credentials anew on each request and sends the request on down the chain
 * with a bearer authorization header built from their access token.
 */
package app.whoop.api

import app.metrics.CredentialsStorage
import app.metrics.getWhoopAuth
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored Whoop access token with every request of the Whoop client.
 */
class WhoopAuthInterceptor(
    private val credentialsStorage: CredentialsStorage
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val whoopAuth = credentialsStorage.getWhoopAuth()
        val headers = Headers.Builder().apply {
            add("authorization", "Bearer ${whoopAuth?.accessToken}")
        }.build()
        // headers() replaces the request's whole header set, so the authorization header is the
        // only one passed onward from here.
        val request = chain.request().newBuilder().headers(headers).build()
        return chain.proceed(request)
    }
}
