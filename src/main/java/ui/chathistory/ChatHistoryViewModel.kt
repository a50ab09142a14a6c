/*
 * Owns the chat-history LiveData and the request Job; mutableState is posted by the fragment's
 * coroutine and by exceptionHandler, and onCleared cancels chatJob.
 */
package ui.chathistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class ChatHistoryViewModel : ViewModel() {
    val api = ApiClient.apiService
    val mutableState = MutableLiveData<ChatHistoryResult>()
    val state: LiveData<ChatHistoryResult> = mutableState
    var chatJob: Job? = null
    /**
     * Turns any uncaught throwable into the same fixed error text, whatever its cause.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        println("API Error: ${throwable.message}")
        mutableState.postValue(ChatHistoryResult(null, "Poor internet connection"))
    }

    override fun onCleared() {
        super.onCleared()
        chatJob?.cancel()
    }
}
