package app.common

import java.io.Serializable

/**
 * The state of one text field of a form: its text, whether it is in error and why, and whether
 * the text is hidden (passwords). [exception] holds the server's error for BACKEND.
 * Serializable because the form states that hold it are.
 */
data class TextFieldState(
    val value: String = "",
    val invalidMessage: PhoneNumberError = PhoneNumberError.NONE,
    val isError: Boolean = false,
    val hideText: Boolean = false,
    val exception: Exception? = null
) : Serializable {
    /** The field's text, under the name some forms read it by. */
    val text: String get() = value
}
