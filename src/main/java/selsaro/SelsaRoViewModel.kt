/*
 * Fetches the pre-call terms text off the main thread and publishes it, or an error message, as a
 * TermsConditionResult. A successful response yields the string under the JSON "data" key. An
 * error response tries "data.ResponseMsg" first and falls back to ResponseErrorFormatter.
 * Exceptions thrown inside the coroutine reach ErrorHandler, which posts a fixed connection
 * message.
 */
package selsaro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.ApiService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.ResponseErrorFormatter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SelsaRoViewModel : ViewModel() {
    private val termsResult = MutableLiveData<TermsConditionResult>()
    /**
     * Exposes the same object, still typed as MutableLiveData, so code outside can post to it as
     * well.
     */
    val termsResultView: MutableLiveData<TermsConditionResult> = termsResult
    val apiService: ApiService = ApiClient.apiService
    var termsJob: Job? = null
    private val parentJob = SupervisorJob()
    val exceptionHandler = ErrorHandler()

    /**
     * As an inner class it can post to termsResult. It receives network failures and any exception
     * from parsing a successful body, such as a missing "data" key, and reports all of them with
     * the same message.
     */
    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            System.out.println("API Error: " + exception.message)
            termsResult.postValue(TermsConditionResult(error = "Poor internet connection"))
        }
    }

    fun getTermsConditions() {
        // Uses its own scope rather than viewModelScope, parented to parentJob so onCleared stops
        // every request, not only the last.
        termsJob = CoroutineScope(Dispatchers.IO + exceptionHandler + parentJob).launch {
            // Runs on Dispatchers.IO, so the request stays off the main thread whether it blocks
            // or suspends.
            val termsResponse = apiService.fetchTermsAndConditions("", "precalltermsandcondition")
            withContext(Dispatchers.Main) {
                if (termsResponse.isSuccessful) {
                    val responseBody = termsResponse.body()
                    // A successful response with a null body posts nothing, so the observer never
                    // fires.
                    if (responseBody != null) {
                        val data = responseBody.asJsonObject.get("data").asString
                        // postValue, not setValue, is used even on Main, so observers get the
                        // update on a later main-thread pass.
                        termsResult.postValue(TermsConditionResult(success = data))
                    }
                } else if (termsResponse.errorBody() != null) {
                    // Any parse failure, such as a body that is not JSON or lacks
                    // data.ResponseMsg, falls back to the formatted message in the catch block.
                    try {
                        val errorBody = termsResponse.errorBody()!!.charStream().readText()
                        val jsonObject = JSONObject(errorBody)
                        val responseMsg = jsonObject.getJSONObject("data").getString("ResponseMsg")
                        println(responseMsg)
                        termsResult.postValue(TermsConditionResult(error = responseMsg))
                    } catch (e: Exception) {
                        termsResult.postValue(TermsConditionResult(error = ResponseErrorFormatter.format(termsResponse, StringBuilder("Error: "))))
                    }
                } else {
                    // Reached when the response failed and carried no error body.
                    termsResult.postValue(TermsConditionResult(error = ResponseErrorFormatter.format(termsResponse, StringBuilder("Error: "))))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancellation is not passed to ErrorHandler, so no error message is posted after the view
        // model is cleared.
        parentJob.cancel()
    }
}
