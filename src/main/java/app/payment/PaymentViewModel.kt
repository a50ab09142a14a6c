/*
 * Holds the state shared by payment checks: the API service, the LiveData that checkPayment and
 * its exception handler post to, and the latest polling Job. That Job is cancelled when the view
 * model is cleared.
 */
package app.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.ApiClient

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class PaymentViewModel : ViewModel() {

    var pollJob: Job? = null
    val repository = ApiClient.apiService

    val exceptionHandler = PaymentErrorHandler(this)
    val resultLiveData = MutableLiveData<PaymentResult>()
    /**
     * Returns the same object as resultLiveData, so observers see every post.
     */
    val paymentResult: MutableLiveData<PaymentResult> get() = resultLiveData

    override fun onCleared() {
        super.onCleared()
        pollJob?.cancel()
    }

    /**
     * Turns any exception that escapes a check coroutine into an error result, so the screen shows
     * a message instead of the exception going to the thread's default handler.
     */
    class PaymentErrorHandler(
        private val viewModel: PaymentViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            viewModel.resultLiveData.postValue(
                PaymentResult(error = "Poor internet connection")
            )
        }

    }


}
