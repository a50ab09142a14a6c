/*
 * Holds the API service and a LiveData of attachment results that the send routine and the
 * coroutine exception handler both post to. Any failure routed to exceptionHandler becomes a type
 * 1 result with a fixed connection message.
 */
package app.chat2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.ApiService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChatViewModel : ViewModel() {
    val api: ApiService = ApiClient.apiService
    val chatState = MutableLiveData<app.chat2.AttachmentResult>()
    /**
     * Same object as chatState, not a copy, so observers of either see every posted result.
     */
    val chatStateView: MutableLiveData<app.chat2.AttachmentResult> = chatState

    // Reports any failed API call as a connection error
    inner class ChatExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            // postValue is used because a coroutine exception handler may run off the main thread.
            chatState.postValue(AttachmentResult(type = 1,message = "Poor internet connection", data = null ))
        }
    }
    val exceptionHandler = ChatExceptionHandler()

}
