/*
 * Holds one questionnaire question, with a mutable answer and a @Transient isEmpty flag that Gson
 * leaves out of serialization. It turns the input_type string into the form's InputType.
 */
package app.questionnaire.model

import app.questionnaire.form.QuestionForm.InputType

data class Question(
    var answer: String = "",
    val default_value: String = "",
    val hos_spec_id: String = "",
    val id: String = "",
    val input_type: String = "",
    val is_required: String = "",
    val label: String = "",
    val name: String = "",
    val placeholder: String = "",
    @Transient
    var isEmpty:Boolean = false
) {
    fun getInputType(): InputType {
        // Any input_type not listed, including the default empty string, gives LABEL, the same
        // result as "text".
        return when (input_type) {
            "textbox" -> InputType.INPUT_TEXT
            "rating" -> InputType.RATING
            "dropdown" -> InputType.DROPDOWN
            "date" -> InputType.DATE
            "file" -> InputType.FILE
            "text" -> InputType.LABEL
            "radio" -> InputType.RADIO
            "checkbox" -> InputType.CHECKBOX
            else -> InputType.LABEL
        }
    }
}
