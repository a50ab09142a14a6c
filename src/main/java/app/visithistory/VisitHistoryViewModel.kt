/*
 * Holds the ApiService, the fetch job that onCleared cancels, and the result LiveData.
 * VisitHistoryFragment writes that LiveData through mutableResult and observes it through result.
 */
package app.visithistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.ApiClient
import api.ApiService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VisitHistoryViewModel : ViewModel() {
    val repository: ApiService = ApiClient.apiService
    val mutableResult: MutableLiveData<CheckFormResult> = MutableLiveData()
    val result: LiveData<CheckFormResult> = mutableResult
    val errorHandler = VisitHistoryErrorHandler()
    var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so a coroutine launched with it reports
     * uncaught exceptions here. Every cause, not only network failures, posts the same error text.
     */
    inner class VisitHistoryErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            mutableResult.postValue(CheckFormResult(error = "Poor internet connection"))
        }
    }
}
