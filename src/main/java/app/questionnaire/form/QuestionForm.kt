package app.questionnaire.form

/**
 * The questionnaire form's vocabulary: how a question is answered, read from its input_type.
 */
class QuestionForm {

    /**
     * INPUT_TEXT a text field, RATING stars, DROPDOWN a spinner, DATE a date picker, FILE an
     * attachment, LABEL plain text, RADIO one choice, CHECKBOX several choices.
     */
    enum class InputType {
        INPUT_TEXT,
        RATING,
        DROPDOWN,
        DATE,
        FILE,
        LABEL,
        RADIO,
        CHECKBOX
    }
}
