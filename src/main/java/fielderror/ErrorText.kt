package fielderror

import androidx.compose.runtime.Composable
import app.common.TextFieldState
import app.coroutine.state.MiscUtils

/** The message for the validation error [field] is flagged with. */
@Composable
fun errorText(field: TextFieldState): String = MiscUtils.validationErrorText(field)
