/*
 * Retrofit service that GETs a caller-given URL and returns the body streamed, not buffered.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {
    @Streaming
    @GET
    suspend fun fetchUrl(
        @Url url: String
    ): ResponseBody
}
