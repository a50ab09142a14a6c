/*
 * Downloads a chat attachment on the IO dispatcher and posts the outcome to the view model's
 * downloadResult, as a DownloadPdfResult that holds either the response body's input stream or an
 * error message.
 */
package app.symemex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import org.json.JSONObject

fun SymeMexViewModel.downloadPdfFile(pdfFileUrl: String){
    CoroutineScope(Dispatchers.IO).launch {
        val response = try {
            formApi.downloadChatAttachment(pdfFileUrl)
        } catch (e: IOException) {
            downloadResult.postValue(DownloadPdfResult(error = "Error: " + e.message))
            return@launch
        }

        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // The stream is passed on unread, so whoever observes downloadResult owns it and
                // must read and close it. If the body is null, nothing is posted.
                response.body()?.byteStream()?.let { inputStream ->
                    downloadResult.postValue(
                        DownloadPdfResult(
                            success = inputStream
                        )
                    )
                }
            } else {
                if (response.errorBody() != null){
                    var errorMsg : String
                    try {
                        // The error body is read as JSON shaped like {"data":{"ResponseMsg":...}}.
                        // Any parse failure or missing key falls through to the catch, which posts
                        // the HTTP status message instead.
                        val object1 = JSONObject((response.errorBody()!!.charStream().readText()))
                        errorMsg = object1.getJSONObject("data").getString ("ResponseMsg")
                        println(errorMsg)

                        downloadResult.postValue(DownloadPdfResult(error = errorMsg))

                    }catch (e : Exception){
                         errorMsg = "Error: " + response.message()

                        downloadResult.postValue(DownloadPdfResult(error = errorMsg))

                    }
                }else {
                     val errorMessage: String = "Error: " + response.message()

                    downloadResult.postValue(DownloadPdfResult(error = errorMessage))

                }
            }
        }
    }
}
