package app.ui.modifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * The modifier of a screen's root Scaffold: fills the window and keeps the content (and the
 * bottom bar) clear of the status and navigation bars.
 */
fun Modifier.scaffoldRoot(): Modifier = fillMaxSize().systemBarsPadding()
