/*
 * Handles a saved mood given as text: it parses the text to an int, reports it, signals
 * completion, then shows a short success toast.
 */
package app.home

import ae.torvevik.pura.R
import android.content.Context
import android.widget.Toast

class MoodSavedHandler(
    private val onMoodSelected: (Int) -> Unit,
    private val onSaved: () -> Unit,
    private val context: Context
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Non-numeric text throws NumberFormatException here, before any callback or toast runs.
        val mood = it.toInt()
        onMoodSelected(mood)
        onSaved()

        Toast.makeText(
            context,
            context.resources.getString(R.string.pura_mood_saved_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }
}
