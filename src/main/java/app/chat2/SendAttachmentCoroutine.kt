/*
 * Builds a multipart form holding the file and the chat ids, sends it through the view model's
 * API, and posts one result to chatState. Success gives type 2 with the returned attachment;
 * failure gives type 1 with a message taken from the JSON error body or, failing that, the HTTP
 * status message.
 */
package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

suspend fun sendAttachment(file: File, senderId: String, receiverId: String, callDetailId: String, viewModel: ChatViewModel) {
    // The part's content type is guessed from the file name, so an unknown extension such as
    // "notes.xyz" is sent as application/octet-stream.
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "InstantChat[attachement]",
            file.name,
            file.asRequestBody((URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull())
        )
        .addFormDataPart("InstantChat[message]", "see the attachment")
        .addFormDataPart("InstantChat[chat_from]", "chat")
        .addFormDataPart("InstantChat[sender_id]", senderId)
        .addFormDataPart("InstantChat[receiver_id]", receiverId)
        .addFormDataPart("InstantChat[calldetail_id]", callDetailId).build()
    // Exceptions from this call are not caught here and reach the calling coroutine.
    val response = viewModel.api.sendMessage(requestBody)
    withContext(Dispatchers.Main) {
        if (response.isSuccessful) {
            // A successful response with a null body posts nothing.
            response.body()?.also { viewModel.chatState.postValue(app.chat2.AttachmentResult(type = 2, message = null, data = it.attachment)) }
        } else {
            response.errorBody()?.let {
                try {
                    val errorBody = it.charStream().readText()
                    val jsonError = JSONObject(errorBody)
                    // Expects an error body shaped like {"data":{"ResponseMsg":"..."}}; non-JSON
                    // text or a missing key throws and falls to the catch.
                    val responseMsg = jsonError.getJSONObject("data").getString("ResponseMsg")
                    println(responseMsg)
                    viewModel.chatState.postValue(app.chat2.AttachmentResult(type = 1, message = responseMsg, data = null))
                } catch (e: Exception) {
                    val m = "Error: ${response.message()}"
                    viewModel.chatState.postValue(app.chat2.AttachmentResult(type = 1, message = m, data = null))
                }
            } ?: viewModel.chatState.postValue(app.chat2.AttachmentResult(type = 1, message = "Error: ${response.message()}", data = null))
        }
    }
}
