package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.NavBar

/** A top bar with only the back button (the app's [NavBar] without a title). */
@Composable
fun BackNavigationBar(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
    NavBar(modifier = modifier, onNavBackClick = onBackClick)
}
