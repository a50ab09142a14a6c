package app.result

import app.questionnaire.model.QuestionResponse
import app.ui.common.CallStatus
import consultation.calldetail.CallDetailResponse

/**
 * One outcome of the speciality question calls, posted to a LiveData. Observers tell the outcomes
 * apart by which field is non-null: the fetched questions, the saved pre-call details (or their
 * error), the saved survey's raw body, or a general error.
 */
data class QuestionsResult(
    val success: QuestionResponse? = null,
    val error: String? = null,
    val savePreCallSuccess: CallDetailResponse? = null,
    val savePreCallError: String? = null,
    val saveSurveySuccess: String? = null,
) {
    /** The outcome as the screens show it: FAILED for an error, DATA otherwise. */
    val status: CallStatus
        get() = if (error != null) CallStatus.FAILED else CallStatus.DATA

    /**
     * The form SpecialityQuestionsViewModel builds, naming every field; errorQuestionXan is always
     * null there and has no field of its own.
     */
    constructor(
        questionsResponse: QuestionResponse?,
        preCallResponse: CallDetailResponse?,
        errorPreCall: String?,
        errorQuestionXan: String?,
        error: String?,
    ) : this(
        success = questionsResponse,
        error = error,
        savePreCallSuccess = preCallResponse,
        savePreCallError = errorPreCall,
    )
}
