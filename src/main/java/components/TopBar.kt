package components

import androidx.compose.runtime.Composable

/** A screen's top bar with its back icon ([onBack]) and [title]. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Components.TopBar(title = title, onBackClick = onBack)
}
