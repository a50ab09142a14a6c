/*
 * Checks a consultation's payment status on the IO dispatcher, then switches to the main thread to
 * turn the HTTP response into a PaymentResult that is posted to the view model's LiveData. A
 * successful response carries the body's "success" flag. An error response carries a message taken
 * from data.ResponseMsg in the error JSON, or from the formatter if that is missing. Exceptions
 * that escape the coroutine go to the view model's exceptionHandler, and the returned Job lets the
 * caller cancel the check.
 */
package app.payment

import util.ResponseErrorFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

fun PaymentViewModel.checkPayment(consultId: String): Job {
    return CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
        val response = repository.getPaytabsResponse(consultId)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A successful response with a null body posts nothing.
                response.body()?.let { body ->
                    val success = body.asJsonObject.get("success").asBoolean
                    resultLiveData.postValue(PaymentResult(success))
                }
            } else {
                if (response.errorBody() != null) {
                    val errorBody = try {
                        // The error body stream is read only once, here, so the fallback formatter
                        // below gets it already consumed.
                        val inputStream = response.errorBody()!!.charStream().readText()

                        val jsonObject = JSONObject(inputStream)
                        val data = jsonObject.getJSONObject("data")
                        val responseMsg = data.getString("ResponseMsg")
                        println(responseMsg)
                        responseMsg

                    } catch (e: Exception) {
                        // Any failure while reading or parsing the error body, such as a missing
                        // "data" object or "ResponseMsg" key, ends up here.
                        ResponseErrorFormatter.format(response, StringBuilder("Error: "))
                    }
                    resultLiveData.postValue(PaymentResult(error = errorBody))
                } else {
                    val errorBody = ResponseErrorFormatter.format(response, StringBuilder("Error: "))
                    resultLiveData.postValue(PaymentResult(error = errorBody))
                }
            }
        }
    }
}
