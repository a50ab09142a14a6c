package api

import app.di.BackendUrls
import config.AppConfig
import network.interceptor.AuthHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the video-consultation portal's service on the base URL the host app sets in AppConfig
 * before it opens the consultation screens (through BackendUrls, the one setting that can point it
 * at another server). Each read builds a new service, so a changed base URL
 * holds from the next ViewModel on; AuthHeaderInterceptor adds the app id, language and token.
 */
object ApiClient {

    val apiService: ApiService
        get() = retrofit().create(ApiService::class.java)

    /**
     * The same portal, under the name the form downloads use.
     */
    val webService: ApiService
        get() = retrofit().create(ApiService::class.java)

    private fun retrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(BackendUrls.resolve(AppConfig.baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
