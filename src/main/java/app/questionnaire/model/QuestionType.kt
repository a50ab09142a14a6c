/*
 * A named, sortable group of questions with mobile and web icon files.
 */
package app.questionnaire.model

data class QuestionType(
    val id: String,
    val mobicon_file: String,
    val name: String,
    val questions: List<Question>,
    val sort_order: Int,
    val webicon_file: String
)
