package app.profile.edit

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Cancel button of the date-of-birth dialog: closes it and keeps the date as it was. */
@Composable
fun DateDismissButton(dialogState: MutableState<Boolean>) {
    TextButton(onClick = DismissFlagAction(dialogState), content = EditProfileComposables.cancelButtonContent)
}
