/*
 * Dialog dismiss button showing the shared cancel content; clicking it sets the given visibility
 * state to false.
 */
package signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState

@Composable
fun DismissDialogContent(visibleState: MutableState<Boolean>) {
    TextButton(
        onClick = CloseDialogAction(visibleState),
        content = SignUpComposables.cancelButtonLambda
    )
}
