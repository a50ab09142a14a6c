package app.ui.listeners

import android.widget.EditText

/**
 * A password box as [PasswordToggleClickRouter]'s case 0 sees it: its text field (null before it
 * is built) and a redraw once the field's visibility is toggled.
 */
interface PasswordField {
    val input: EditText?

    fun refresh()
}
