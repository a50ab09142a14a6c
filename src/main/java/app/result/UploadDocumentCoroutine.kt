/*
 * Uploads a file with a document id as a multipart form through the view model's API service, then
 * posts the outcome to the view model's upload state. As a suspend function it runs in the
 * caller's scope and dispatcher, and it switches to Main only to handle the response. It installs
 * no exception handler of its own, so an exception thrown by the call goes back to the caller
 * instead of into the upload state.
 */
package app.result

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.net.URLConnection
import util.ResponseErrorFormatter
import hs.StringResources

suspend fun uploadDocument(
    file: File,
    documentId: String,
    viewModel: SpecialityQuestionsViewModel
) {
    // Two form parts: "attachment" holds the file under its own name, and "id" holds the document
    // id. The content type comes from the file name's extension, and a name with no recognised
    // extension is sent as application/octet-stream. The file is read when the request body is
    // written, so it must still exist when the call runs.
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "attachment",
            file.name,
            file.asRequestBody((URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull())
        )
        .addFormDataPart("id", documentId)
        .build()

    val response = viewModel.apiService.saveAttachment(requestBody)
    withContext(Dispatchers.Main) {
        if (response.isSuccessful) {
            val body = response.body()
            // Only fileUploadData from the body is passed on, and an empty body posts nothing.
            if (body!= null) {
                viewModel._uploadState.postValue(
                    FileUploadResult(
                        attachmentResponse = body.fileUploadData,
                        error = null
                    )
                )
            }

        } else {

            if (response.errorBody() != null) {
                try {
                    val error = StringResources.convertErrorBody(response.errorBody()!!.charStream())
                    // Expects the same {"data":{"ResponseMsg":"..."}} error shape as the view
                    // model requests; anything else falls to the catch below.
                    val error_fetched = JSONObject(error).getJSONObject("data").getString("ResponseMsg")
                    println(error_fetched)
                    viewModel._uploadState.postValue(
                        FileUploadResult(
                            attachmentResponse = null,
                            error =error_fetched
                        )
                    )
                } catch (e: Exception) {
                    val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                    viewModel._uploadState.postValue(
                        FileUploadResult(
                            attachmentResponse = null,
                            error = error
                        )
                    )

                }

            } else {

                // With no error body, the message comes only from the formatter, starting from the
                // prefix "Error: ".
                val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                viewModel._uploadState.postValue(
                    FileUploadResult(
                        attachmentResponse = null,
                        error = error
                    )
                )


            }
        }
    }
}
