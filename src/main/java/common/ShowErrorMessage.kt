package common

import androidx.compose.runtime.Composable
import app.validation.ErrorText

/** A field's validation message [error] under the field, in the error colour. */
@Composable
fun ShowErrorMessage(error: String) {
    ErrorText(text = error)
}
