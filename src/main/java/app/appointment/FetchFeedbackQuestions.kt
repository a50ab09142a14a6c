/*
 * Requests the survey questions for one speciality and posts the outcome to the view model's
 * mutableState as a QuestionsResult. The request runs in the calling coroutine, and posting then
 * moves to the main dispatcher. A success carries the body, and a failure carries an error
 * message.
 */
package app.appointment

import app.result.QuestionsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.ResponseErrorFormatter

class FetchFeedbackQuestions(
    private val specialityId: String,
    private val viewModel: SessionViewModel,
) {
    suspend operator fun invoke() {
        val query: HashMap<String,Any> = HashMap()
        // The speciality is sent as id, with spec_type fixed to "survey".
        query["id"] = specialityId
        query["spec_type"] = "survey"
        val questionResponse = viewModel.dispatcher.fetchSpecialityQuestions(
            query
        )
        withContext(Dispatchers.Main){
            if (questionResponse.isSuccessful) {
                // A success with a null body posts nothing, so observers get no new result.
                questionResponse.body()?.let {
                    viewModel.mutableState.postValue(QuestionsResult(success = it))
                }
            } else if (questionResponse.errorBody() != null) {

                try {
                    // The message comes from the JSON error body at data.ResponseMsg. If reading
                    // or parsing fails, the catch posts the formatter's text, prefixed "Error: ",
                    // instead.
                    val errorResponse = questionResponse.errorBody()!!.charStream().readText()
                    val jsonObj = JSONObject(errorResponse)
                    val errMsg = jsonObj.getJSONObject("data").getString("ResponseMsg")
                    println(errMsg)
                    viewModel.mutableState.postValue(QuestionsResult(error = errMsg))
                } catch (e: Exception) {
                    viewModel.mutableState.postValue(
                        QuestionsResult(
                            error = ResponseErrorFormatter.format(
                                questionResponse,
                                StringBuilder("Error: ")
                            )
                        )
                    )
                }

            } else {

                viewModel.mutableState.postValue(
                    QuestionsResult(
                        error = ResponseErrorFormatter.format(
                            questionResponse,
                            StringBuilder("Error: ")
                        )
                    )
                )
            }
        }
    }
}
