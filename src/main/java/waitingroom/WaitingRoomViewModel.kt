/*
 * Sends the doctor-availability request for a meeting and turns the reply into a WaitingResult
 * posted on waitingStatus. Each waitingStatus call launches its own coroutine on the IO
 * dispatcher, then inspects the response on the main thread. A successful reply becomes a success
 * result. A failed HTTP status becomes an error result carrying the server's message when it can
 * be read. Any exception thrown along the way reaches errorHandler, which posts a generic
 * connection error.
 */
package waitingroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ResponseErrorFormatter
import org.json.JSONObject
import hs.StringResources
import waiting.WaitingResponse

class WaitingRoomViewModel : ViewModel() {

    private val repository = ApiClient.apiService

    private val _waitingStatus = MutableLiveData<WaitingResult>()
    val waitingStatus: LiveData<WaitingResult> = _waitingStatus

    /**
     * Each call overwrites this; every request is also a child of parentJob, which onCleared
     * cancels.
     */
    private var statusJob: Job? = null
    /**
     * A SupervisorJob, so one failed request does not cancel the parent and later polls can still
     * launch under it.
     */
    private val parentJob = SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        println("API Error: ${throwable.message}")
        // Every exception from the request or from parsing ends here, so all such failures show as
        // this one message.
        _waitingStatus.postValue(WaitingResult(error = "Poor internet connection"))
    }


    // Requests the doctor's availability for the meeting and posts the outcome
    fun waitingStatus(userId: String, meetingId: String) {
        statusJob = CoroutineScope(Dispatchers.IO + errorHandler + parentJob).launch {

            // For userId "12" and meetingId "34" the body is {"DoctorAvailableStatus": {"user_id":
            // "12", "meeting_id": "34"}}.
            val payload =  hashMapOf<String,Any>(
               "DoctorAvailableStatus" to hashMapOf<String,String>(
                   "user_id" to userId.toString(),
                   "meeting_id" to meetingId.toString()
               )
            )

                val response = repository.updateDoctorAvailability(payload)


                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        val responseBody = response.body()

                        // A successful response with no body posts nothing, so observers keep the
                        // last value they saw.
                        if (responseBody != null) {

                            val jObject = responseBody.asJsonObject
                            val msgElement = jObject.get("data")

                                // When "data" is present and not JsonNull, the whole body is parsed
                                // into WaitingResponse, not just "data".
                                if (msgElement != null && msgElement !is JsonNull) {
                                    val doctorAvailability = Gson().fromJson(jObject.toString(), WaitingResponse::class.java)
                                    // postValue delivers later on the main thread, and several
                                    // values posted before it runs collapse into the last one.
                                    _waitingStatus.postValue(
                                        WaitingResult(success = doctorAvailability)
                                    )

                                }


                                else {
                                    // Without "data", the reply's own success flag and msg become
                                    // a WaitingResponse with a null waitingStatus; if either key
                                    // is absent, get returns null and the call throws into
                                    // errorHandler.
                                    val code = jObject.get("success").asBoolean
                                    val errorMessage = jObject.get("msg").asString!!

                                    val doctorAvailability = WaitingResponse(waitingStatus = null, msg = errorMessage, success = code)

                                    _waitingStatus.postValue(
                                        WaitingResult(success = doctorAvailability)
                                    )

                                }
                        }

                    } else {

                        val errorMessage = if (response.errorBody() != null) {
                            try {
                                val rawError = response.errorBody()!!
                                val errorText =
                                    StringResources.readStream(rawError.charStream())
                                val json = JSONObject(errorText)
                                // Expects an error body shaped like {"data": {"ResponseMsg":
                                // "..."}}; any other shape or non-JSON text throws and falls back
                                // to the formatter.
                                val message = json.getJSONObject("data").getString("ResponseMsg")
                                println(message)
                                message
                            } catch (e: Exception) {
                                ResponseErrorFormatter.format(response, StringBuilder("Error: "))
                            }
                        } else {
                            ResponseErrorFormatter.format(response, StringBuilder("Error: "))
                        }
                        _waitingStatus.postValue(
                            WaitingResult(
                                error = errorMessage
                            )
                        )

                    }
                }


        }
    }
}
