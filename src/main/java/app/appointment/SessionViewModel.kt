package app.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.result.QuestionsResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SessionViewModel : ViewModel() {

	val dispatcher = ApiClient.apiService
	private var job: Job? = null
	private val parentJob = SupervisorJob()
	private val exceptionHandler = ExceptionHandler()

	val mutableState = MutableLiveData<QuestionsResult>()
	val state: MutableLiveData<QuestionsResult> = mutableState

	/** Fetches the survey questions of the speciality; the result is posted to [state]. */
	fun fetchQuestions(specialityId: String) {
		job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
			FetchFeedbackQuestions(specialityId, this@SessionViewModel)()
		}
	}

	/** Sends the filled survey; the saved body is posted to [state]. */
	fun saveFeedback(survey: HashMap<String, Any>) {
		job = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
			SaveSurveyAnswers(this@SessionViewModel, survey)()
		}
	}

	override fun onCleared() {
		super.onCleared()
		// Stops every request still running so none can post into a cleared ViewModel; all of them
		// are children of parentJob.
		parentJob.cancel()
	}


	// Reports coroutine failures to the state as an error result.
	inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			System.out.println("API Error: ${exception.message}")
			// postValue rather than setValue, because this handler can run off the main thread.
			mutableState.postValue(QuestionsResult(error = exception.message))
		}
	}
}
