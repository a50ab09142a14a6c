/*
 * Builds a new OkHttpClient on each invoke, with the application's appConfig added as an
 * interceptor on every request.
 */
package app.di

import ae.torvevik.pura.PuraApplication
import okhttp3.OkHttpClient

class OkHttpClientFactory(private val application: PuraApplication) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Each call yields a separate client, each with its own connection pool and dispatcher.
        return OkHttpClient
            .Builder()
            .addInterceptor(application.appConfig)
            .build()
    }
}
