/*
 * Each render function builds a fresh input view, stores it in the matching map of
 * AttachmentCache.questionViews under the question's id, and returns it wrapped with its label.
 * Storing happens on every call, so rendering the same id again overwrites the earlier entry, and
 * only the latest views are read back.
 */
package app.appointment

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import app.questionnaire.model.Question
import app.ui.listeners2.AttachmentCache
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * Builds the answer view of one feedback question: its label above the input, the input kept in
 * AttachmentCache.questionViews under the question's id so the answers can be read back. The
 * choices of a dropdown, radio or checkbox question are its default_value, comma separated; each
 * choice is the tag of its button.
 */

private fun Question.choices(): List<String> =
    default_value.split(",").map { it.trim() }.filter { it.isNotEmpty() }

/**
 * The returned view is this wrapper, not the input, so answers must be read through the cache
 * rather than from the view a caller gets back.
 */
private fun Question.withLabel(context: Context, input: View): View =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = label })
        addView(input)
    }

fun Question.renderInputText(context: Context): View {
    val layout = TextInputLayout(context)
    layout.hint = placeholder
    // Only text questions start filled with the question's answer; spinners, radio groups, check
    // boxes and ratings start unset.
    layout.addView(TextInputEditText(context).apply { setText(answer) })
    AttachmentCache.questionViews.textInputs[id] = layout
    return withLabel(context, layout)
}

fun Question.renderSpinner(context: Context): View {
    val spinner = Spinner(context)
    // "Yes, No,,Maybe " gives three entries, because blanks are dropped; an empty default_value
    // leaves the spinner with no items.
    spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, choices())
    AttachmentCache.questionViews.spinners[id] = spinner
    return withLabel(context, spinner)
}

fun Question.renderRadioButton(context: Context): View {
    val group = RadioGroup(context)
    for (choice in choices()) {
        group.addView(RadioButton(context).apply {
            text = choice
            // The tag matches the shown text, so the checked button's tag gives the choice string
            // directly.
            tag = choice
        })
    }
    AttachmentCache.questionViews.radioGroups[id] = group
    return withLabel(context, group)
}

fun Question.renderCheckbox(context: Context): View {
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val boxes = choices().map { choice ->
        CheckBox(context).apply {
            text = choice
            tag = choice
        }
    }
    boxes.forEach { column.addView(it) }
    // The boxes are stored as a list in choice order, and none starts checked.
    AttachmentCache.questionViews.checkBoxes[id] = boxes
    return withLabel(context, column)
}

fun Question.renderStarRating(context: Context): View {
    val ratingBar = RatingBar(context).apply {
        numStars = 5
        // With a step of 1, ratings come in whole stars up to 5.
        stepSize = 1f
    }
    AttachmentCache.questionViews.ratingBars[id] = ratingBar
    return withLabel(context, ratingBar)
}
