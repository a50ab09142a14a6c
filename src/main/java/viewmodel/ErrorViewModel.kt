/*
 * Holds form error results for observers: a private mutable LiveData is published as read-only
 * errorState, and an inner coroutine exception handler prints each failure and posts a fixed
 * connection-error result.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorViewModel : ViewModel() {

    private val dispatcher = ApiClient.apiService

    init {
        // The handler is created here but not installed in any coroutine scope.
        ErrorHandler()
    }

    private val errorMutable = MutableLiveData<CheckFormResult>()

    val errorState: LiveData<CheckFormResult> = errorMutable
    val loadingState = MutableLiveData<Any>()

    private inner class ErrorHandler :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            println("API Error: ${exception.message}")

            // postValue is used instead of setValue because the handler may run on a background
            // thread; observers receive the value on the main thread.
            errorMutable.postValue(CheckFormResult(error = "Poor internet connection"))
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
