/*
 * Cancel button that hides the date picker dialog by clearing the shared flag, so the picked date
 * is never stored.
 */
package app.profile.edit

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Cancel button of the date picker dialog.
 */
@Composable
fun DismissibleContent(dialogState: MutableState<Boolean>) {
    // remember keeps one click lambda across recompositions.
    TextButton(
        onClick = remember {
            {
                dialogState.value = false
            }
        },
        content = EditProfileComposables.cancelButtonContent,
    )
}
