package loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import id.LoadingIndicator

/** The onboarding's busy spinner: the app's LoadingIndicator. */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier) {
    LoadingIndicator(modifier = modifier)
}
