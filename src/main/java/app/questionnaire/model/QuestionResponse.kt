package app.questionnaire.model

import com.google.gson.annotations.SerializedName

/**
 * data, msg and success are all declared non-null.
 */
data class QuestionResponse(
    @SerializedName("data") val data: QuestionData,
    val msg: String,
    val success: Boolean,
) {
    /** The question groups of [data], as the feedback screen keeps them. */
    val questionTitles: ArrayList<QuestionType>
        get() = ArrayList(data.questionType)
}
