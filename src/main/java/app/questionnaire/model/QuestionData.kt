/*
 * Pairs the question groups with specialities whose element type is left open.
 */
package app.questionnaire.model

data class QuestionData(
    val questionType: List<QuestionType>,
    val speciality: List<Any?>
)
