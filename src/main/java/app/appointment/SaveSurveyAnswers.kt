/*
 * Sends the collected survey map to the server and posts the outcome to the view model's
 * mutableState as a QuestionsResult, switching to the main dispatcher to post. Errors are handled
 * as in FetchFeedbackQuestions: the message comes from data.ResponseMsg in the error body, or
 * becomes a formatted "Error: " message when that cannot be read.
 */
package app.appointment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.result.QuestionsResult
import util.ResponseErrorFormatter

class SaveSurveyAnswers(
    private val viewModel: SessionViewModel,
    private val surveyMap: HashMap<String,Any>
) {
    suspend operator fun invoke(){
        val saveSurveyResponse = viewModel.dispatcher.saveSurveyDetails(surveyMap)
        withContext(Dispatchers.Main){
            if(saveSurveyResponse.isSuccessful){
                saveSurveyResponse.body()?.let {
                    // The body is stored through toString, and FeedbackFragment parses this text
                    // as JSON and reads data.Status. A success with a null body posts nothing.
                    viewModel.mutableState.postValue(QuestionsResult(saveSurveySuccess = it.toString()))
                }
            }else if (saveSurveyResponse.errorBody() != null) {

                try {
                    val errorResponse = saveSurveyResponse.errorBody()!!.charStream().readText()
                    val jsonObj = JSONObject(errorResponse)
                    val errMsg = jsonObj.getJSONObject("data").getString("ResponseMsg")
                    println(errMsg)
                    viewModel.mutableState.postValue(QuestionsResult(error = errMsg))
                } catch (e: Exception) {

                    viewModel.mutableState.postValue(QuestionsResult(
                        error = ResponseErrorFormatter.format(
                            saveSurveyResponse,
                            StringBuilder("Error: ")
                        ))
                    )
                }

            } else {

                // With no error body at all, the message comes only from the formatter.
                viewModel.mutableState.postValue(
                    QuestionsResult(
                        error = ResponseErrorFormatter.format(
                            saveSurveyResponse,
                            StringBuilder("Error: ")
                        )
                    )
                )
            }
        }
    }
}
