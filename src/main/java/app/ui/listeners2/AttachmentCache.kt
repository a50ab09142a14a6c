package app.ui.listeners2

import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import app.questionnaire.form.QuestionForm
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds the views a rendered questionnaire answers through, by question id, so the screen can
 * read the answers back when the user submits; and the answer kinds under the names the feedback
 * screen uses.
 */
object AttachmentCache {

    /** The answer views of the questions rendered last, by question id. */
    val questionViews = QuestionViews()

    /** The feedback screen's names for [QuestionForm.InputType]. */
    object InputType {
        val INPUT_TEXT = QuestionForm.InputType.INPUT_TEXT
        val INPUT_OPTION_OPTION = QuestionForm.InputType.DROPDOWN
        val INPUT_RADIO_BUTTON = QuestionForm.InputType.RADIO
        val INPUT_CHECKBOX = QuestionForm.InputType.CHECKBOX
        val INPUT_STAR_RATING = QuestionForm.InputType.RATING
    }

    /** One map per kind of answer view, keyed by question id. */
    class QuestionViews {
        val textInputs = HashMap<String, TextInputLayout>()
        val spinners = HashMap<String, Spinner>()
        val radioGroups = HashMap<String, RadioGroup>()
        val checkBoxes = HashMap<String, List<CheckBox>>()
        val ratingBars = HashMap<String, RatingBar>()
    }
}
