/*
 * Confirm button for the sign-up date picker, showing the shared confirm content. Clicking it runs
 * DateOfBirthChangedAction, which closes the picker and stores or clears the chosen date.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.TextButton

@Composable
fun SignUpDatePickerContent(
    datePicker: DatePickerState,
    viewModel: SignUpViewModel,
    showDatePickerState: MutableState<Boolean>
) {
    TextButton(
        onClick = DateOfBirthChangedAction(datePicker, viewModel, showDatePickerState),
        content = SignUpComposables.confirmButtonLambda
    )
}
