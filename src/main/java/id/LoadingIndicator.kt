package id

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The busy spinner: Material's indeterminate CircularProgressIndicator. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    androidx.compose.material.CircularProgressIndicator(modifier = modifier)
}
