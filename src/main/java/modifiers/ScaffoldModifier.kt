package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * The root modifier of a screen's Scaffold: the whole window, kept clear of the status and
 * navigation bars (the activities draw edge to edge).
 */
fun Modifier.scaffoldModifier(): Modifier = fillMaxSize().systemBarsPadding()
