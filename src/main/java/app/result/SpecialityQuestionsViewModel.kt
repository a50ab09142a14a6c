/*
 * Loads speciality questions and saves pre-call answers through the API service, and publishes
 * each outcome to observers as one result object in LiveData. Each request runs on the IO
 * dispatcher in a fresh scope that carries an exception handler and the shared supervisor job,
 * then moves to Main to read the response. Both requests write into the same questions state, so
 * observers tell outcomes apart by which field is non-null: questionsResponse, preCallResponse,
 * errorPreCall or error. The upload state is filled by the top-level uploadDocument function,
 * which reads apiService and posts to _uploadState directly.
 */
package app.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import util.ResponseErrorFormatter
import hs.StringResources
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SpecialityQuestionsViewModel : ViewModel() {


    /**
     * Internal rather than private so that uploadDocument, in the same module, can call the
     * service through this view model.
     */
    internal val apiService = ApiClient.apiService
    /**
     * Only the most recent launch is kept, and each call overwrites it; every launch is also a
     * child of parentJob, which onCleared cancels.
     */
    private var job: Job? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings or itself, so a failed
     * request does not block later launches.
     */
    private val parentJob = SupervisorJob()

    /**
     * Shared by getQuestions and savePreCallQuestions, so any thrown failure from either request
     * lands in the same error field.
     */
    private val questionsErrorHandler = QuestionsErrorHandler()
    private val uploadErrorHandler = UploadErrorHandler()


    /**
     * Holds the latest outcome of whichever question request finished last; null until the first
     * result is posted.
     */
    private val _questionsState = MutableLiveData<QuestionsResult?>()
    val questionsState: LiveData<QuestionsResult?> = _questionsState


    /**
     * Internal so that uploadDocument can post upload results here without going through a method
     * of this class.
     */
    internal val _uploadState = MutableLiveData<FileUploadResult?>()
    val uploadState: LiveData<FileUploadResult?> = _uploadState


    /**
     * Runs for exceptions that escape a launch, such as a network exception thrown by the
     * suspending API call. It prints the real message but posts a fixed connectivity text in the
     * error field, so the detail never reaches observers. As an inner class it can reach
     * _questionsState, and it uses postValue because it may run on an IO thread.
     */
    inner class QuestionsErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            val error = "Poor internet connection"
            _questionsState.postValue(
                QuestionsResult(
                    questionsResponse = null,
                    preCallResponse = null,
                    errorPreCall = null,
                    errorQuestionXan = null,
                    error = error
                )
            )
        }
    }



    /**
     * Same pattern as QuestionsErrorHandler, but it posts the fixed text into the upload state
     * with no attachment.
     */
    inner class UploadErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            val error = "Poor internet connection"
            _uploadState.postValue(
                FileUploadResult(
                    attachmentResponse = null,
                    error = error
                )
            )
        }
    }


    fun getQuestions(specId:String) {
        // A new scope is built on every call, parented to parentJob so onCleared can stop this
        // request.
        job =   CoroutineScope(Dispatchers.IO + questionsErrorHandler + parentJob).launch {
            val params = HashMap<String, Any>()
            params["id"] = specId
            // The spec_type is fixed, so this request only ever asks for the pre-call question set
            // for the given id.
            params["spec_type"] = "precall"
            val response = apiService.fetchSpecialityQuestions(params)
            // The network call finishes on IO; the branches below only read the response and post
            // state on Main.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val res = response.body()
                    // A successful response with an empty body posts nothing, so observers keep
                    // whatever value they had before.
                    if (res!= null) {
                        _questionsState.postValue(
                            QuestionsResult(
                                questionsResponse = res,
                                preCallResponse = null,
                                errorPreCall = null,
                                errorQuestionXan = null,
                                error = null
                            )
                        )
                    }
                } else {

                    if (response.errorBody() != null) {
                        try {
                            val error = StringResources.convertErrorBody(response.errorBody()!!.charStream())
                            // The error body must be JSON shaped like
                            // {"data":{"ResponseMsg":"..."}}. A body that is not JSON, or lacks
                            // either key, throws and falls to the catch below.
                            val error_fetched = JSONObject(error).getJSONObject("data").getString("ResponseMsg")
                            println(error_fetched)
                            _questionsState.postValue(
                                QuestionsResult(
                                    questionsResponse = null,
                                    preCallResponse = null,
                                    errorPreCall = null,
                                    errorQuestionXan = null,
                                    error = error_fetched
                                )
                            )
                        } catch (e: Exception) {
                            // Fallback text built from the response by the shared formatter,
                            // starting from the prefix "Error: ".
                            val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                            _questionsState.postValue(
                                QuestionsResult(
                                    questionsResponse = null,
                                    preCallResponse = null,
                                    errorPreCall = null,
                                    errorQuestionXan = null,
                                    error = error
                                )
                            )



                        }
                    } else {
                        // With no error body there is nothing to parse, so the formatter alone
                        // produces the message.
                        val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                        _questionsState.postValue(
                            QuestionsResult(
                                questionsResponse = null,
                                preCallResponse = null,
                                errorPreCall = null,
                                errorQuestionXan = null,
                                error =error
                            )
                        )

                    }
                }
            }
        }
    }



    /**
     * Sends the caller's params unchanged. Success fills preCallResponse, and HTTP failures go to
     * errorPreCall rather than error, so observers can tell a failed save from a failed load. An
     * exception thrown by the call still goes through questionsErrorHandler, which fills error
     * instead.
     */
    fun savePreCallQuestions(
        params: HashMap<String, Any>,
    ){

        // Overwrites job, but an earlier launch keeps running; only parentJob still reaches it.
        job =  CoroutineScope(Dispatchers.IO + questionsErrorHandler + parentJob).launch {
            val response = apiService.savePreCallDetails(params)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!= null){
                        _questionsState.postValue(
                            QuestionsResult(
                                questionsResponse = null,
                                preCallResponse = res,
                                errorPreCall = null,
                                errorQuestionXan = null,
                                error = null
                            )
                        )
                    }

                } else {
                    if (response.errorBody() != null) {
                        try {
                            val error = StringResources.convertErrorBody(response.errorBody()!!.charStream())
                            // Same expected error shape as in getQuestions; a parse failure falls
                            // to the formatter branch below.
                            val error_fetched = JSONObject(error).getJSONObject("data").getString("ResponseMsg")
                            println(error_fetched)
                            _questionsState.postValue(
                                QuestionsResult(
                                    questionsResponse = null,
                                    preCallResponse = null,
                                    errorPreCall = error_fetched,
                                    errorQuestionXan = null,
                                    error = null
                                )
                            )
                        } catch (e: Exception) {
                            val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                            _questionsState.postValue(
                                QuestionsResult(
                                    questionsResponse = null,
                                    preCallResponse = null,
                                    errorPreCall = error,
                                    errorQuestionXan = null,
                                    error = null
                                )
                            )

                        }

                    } else {
                        // No error body, so the formatted response text becomes the save error.
                        val error = ResponseErrorFormatter.formatError(response,StringBuilder("Error: "))
                        _questionsState.postValue(
                            QuestionsResult(
                                questionsResponse = null,
                                preCallResponse = null,
                                errorPreCall = error,
                                errorQuestionXan = null,
                                error = null
                            )
                        )
                    }
                }
            }
        }

    }



    /**
     * Cancels every request launched by this view model.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        // Cancelling the supervisor also stops launches whose reference in job was overwritten.
        // Any launch made with it afterwards starts already cancelled.
        parentJob.cancel()
    }


}
