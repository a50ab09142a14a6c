package app.questionnaire.model

/**
 * data, msg and success are all declared non-null.
 */
data class QuestionResponse(
    @zu.b_2("data") val data: QuestionData,
    val msg: String,
    val success: Boolean,
) {
    /** The question groups of [data], as the feedback screen keeps them. */
    val questionTitles: ArrayList<QuestionType>
        get() = ArrayList(data.questionType)
}
