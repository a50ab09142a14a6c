package components

import androidx.compose.runtime.Composable
import app.coroutine.state.MiscUtils

/** A field's validation message for [error], in the error colour under the field. */
@Composable
fun ErrorText(error: PasswordError) {
    app.validation.ErrorText(text = MiscUtils.fieldErrorMessage(error))
}
