/*
 * Adds the given header map to every outgoing request, then passes the rebuilt request down the
 * OkHttp chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val headers: HashMap<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        for (header in headers) {
            // header() replaces any value of the same name, so map entries override the request's
            // own.
            requestBuilder.header(header.key, header.value)
        }
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
