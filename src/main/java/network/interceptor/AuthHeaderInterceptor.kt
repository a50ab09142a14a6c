/*
 * An OkHttp interceptor that adds APPID, LANGUAGE and Authorization headers from AppConfig to any
 * request whose URL contains the resolved base URL. Other requests are sent on unchanged.
 */
package network.interceptor

import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val builder = request.newBuilder()

        if (url.contains(app.di.BackendUrls.resolve(AppConfig.baseUrl))) {
            builder.addHeader("APPID", AppConfig.appId)
            builder.addHeader("LANGUAGE", AppConfig.languageId)
            builder.addHeader("Authorization", AppConfig.authorization)
        }

        return chain.proceed(builder.build())
    }
}
