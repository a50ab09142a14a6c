package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list's load error, as app.validation's [app.validation.ErrorText] draws it. */
@Composable
fun ErrorText(modifier: Modifier = Modifier, text: String) = app.validation.ErrorText(text = text, modifier = modifier)
