package app.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.result.QuestionsResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class SessionViewModel : ViewModel() {

	private val dispatcher = ApiClient.apiService
	private var job: Job? = null
	private val exceptionHandler = ExceptionHandler()

	private val _state = MutableLiveData<QuestionsResult>()
	val state: MutableLiveData<QuestionsResult> = _state

	override fun onCleared() {
		super.onCleared()
		// Stops any request still running so it cannot post into a cleared ViewModel; job is null
		// when none was started.
		job?.cancel()
	}


	// Reports coroutine failures to the state as an error result.
	inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			System.out.println("API Error: ${exception.message}")
			// postValue rather than setValue, because this handler can run off the main thread.
			_state.postValue(QuestionsResult(error = exception.message))
		}
	}
}
