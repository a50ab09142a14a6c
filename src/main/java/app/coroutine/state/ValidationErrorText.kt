package app.coroutine.state

import androidx.compose.runtime.Composable
import app.common.TextFieldState

/**
 * The message a form shows under a field that failed validation ("" when it passed): the plain-call
 * form of [MiscUtils]' `TextFieldState.validationErrorText`, which the form screens call.
 */
@Composable
fun validationErrorText(state: TextFieldState): String = with(MiscUtils) { state.validationErrorText() }
