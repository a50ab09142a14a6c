/*
 * Shows a three-field password change form in Compose and links it to a view model's observable
 * state. ChangePasswordScreen reads the view model's uiState and turns each keystroke or
 * visibility toggle into a copy of the matching field in that state. On submit it checks all three
 * fields, and it launches changePassword only if every check passes. Results come back through the
 * view model's events flow: success raises a flag that shows a dialog, and an error shows a toast.
 * ChangePasswordContent holds no state of its own: it draws the given state and passes user
 * actions out through its callbacks.
 */
package app.changepassword

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.change_password.ChangePasswordViewModel
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import buttons.PrimaryButton
import components.ErrorText
import components.IconText
import components.PasswordError
import app.common.ScreenContainer
import components.TopBar
import dialogs.showMessageDialog
import app.search.TextField as AppTextField
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import changepassword.ChangePasswordState
import result.Result as Resource
import theme.PuraTheme
import themecolors.LocalAccentColors

/**
 * Holds the screen logic. onSuccess runs only after the user confirms the success dialog, and
 * onBack is passed straight through to the top bar.
 */
@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onSuccess: () -> Unit = {}
) {
    // Collected with lifecycle awareness, so every uiState change recomposes the screen while the
    // lifecycle is active.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Captured here because Toast needs a Context and LocalContext can only be read during
    // composition, not inside the suspend collect block below.
    val context = LocalContext.current

    // Xử lý sự kiện từ ViewModel
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves. It is not restarted on recomposition.
        viewModel.events.collect { event ->
            when (event) {
                is Resource.Success -> viewModel.uiState.update { it.copy(isShowSuccess = true) }
                is Resource.Error -> Toast.makeText(context, event.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Hiển thị dialog thành công
    
    if (state.isShowSuccess) 
        // Placed before the loading check so the dialog still draws while the loading branch
        // returns early. On confirm the flag is cleared before onSuccess runs, so a later
        // recomposition does not show the dialog again.
        showMessageDialog(
            title = stringResource(R.string.pura_congratulations),
            message = stringResource(R.string.pura_change_password_success),
            onConfirm = {
                viewModel.uiState.update { it.copy(isShowSuccess = false) }
                onSuccess()
            }
        )

    // While loading, the spinner replaces the whole form. The return skips ChangePasswordContent,
    // so the fields and the submit button are not drawn and cannot be pressed again during a
    // request.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }

    // Each change callback also sets isError to false, so a field's error message disappears as
    // soon as the user edits it. Each toggle callback stores the Boolean it receives directly into
    // hideText.
    ChangePasswordContent(
        modifier = modifier,
        state = state,
        onCurrentPasswordChange = { value -> viewModel.uiState.update { it.copy(currentPassword = it.currentPassword.copy(value = value, isError = false)) } },
        onCurrentPasswordVisibilityToggle = { visible -> viewModel.uiState.update { it.copy(currentPassword = it.currentPassword.copy(hideText = visible)) } },
        onNewPasswordChange = { value -> viewModel.uiState.update { it.copy(newPassword = it.newPassword.copy(value = value, isError = false)) } },
        onNewPasswordVisibilityToggle = { visible -> viewModel.uiState.update { it.copy(newPassword = it.newPassword.copy(hideText = visible)) } },
        onConfirmPasswordChange = { value -> viewModel.uiState.update { it.copy(confirmPassword = it.confirmPassword.copy(value = value, isError = false)) } },
        onConfirmPasswordVisibilityToggle = { visible -> viewModel.uiState.update { it.copy(confirmPassword = it.confirmPassword.copy(hideText = visible)) } },
        onSubmit = {
            // Kiểm tra dữ liệu nhập trước khi gửi yêu cầu
            var isValid = true
            val current = viewModel.uiState.value
            
            if (current.currentPassword.value.isEmpty()) {
                // Every check reads the snapshot held in current, not the state being updated, so
                // each check sees the values as they were when Submit was pressed. All three
                // fields are checked even after one fails, so every error appears at once. The
                // request is launched in viewModelScope only if isValid is still true after all
                // checks.
                viewModel.uiState.update { it.copy(currentPassword = it.currentPassword.copy(isError = true, invalidMessage = PasswordError.EMPTY_PASSWORD)) }
                isValid = false
            }
            
            if (current.newPassword.value.isEmpty()) {
                viewModel.uiState.update { it.copy(newPassword = it.newPassword.copy(isError = true, invalidMessage = PasswordError.EMPTY_PASSWORD)) }
                isValid = false
            } else if (!viewModel.passwordValidator.isValid(current.newPassword.value)) {
                // Reached only for a non-empty value. passwordValidator alone decides the rules,
                // and a rejected value gets INVALID_PASSWORD.
                viewModel.uiState.update { it.copy(newPassword = it.newPassword.copy(isError = true, invalidMessage = PasswordError.INVALID_PASSWORD)) }
                isValid = false
            }
            
            if (current.confirmPassword.value.isEmpty()) {
                viewModel.uiState.update { it.copy(confirmPassword = it.confirmPassword.copy(isError = true, invalidMessage = PasswordError.EMPTY_PASSWORD)) }
                isValid = false
            } else if (current.newPassword.value != current.confirmPassword.value) {
                // The comparison uses the raw strings, including case and spaces. Example: new ""
                // and confirm "x" gives EMPTY_PASSWORD on the new field and PASSWORD_NOT_MATCHED
                // on the confirm field. New "Abc1!" and confirm "abc1!" marks only the confirm
                // field.
                viewModel.uiState.update { it.copy(confirmPassword = it.confirmPassword.copy(isError = true, invalidMessage = PasswordError.PASSWORD_NOT_MATCHED)) }
                isValid = false
            }

            if (isValid) {
                // change-password request
                viewModel.viewModelScope.launch { viewModel.changePassword() }
            }
        },
        onBack = onBack
    )
}

/**
 * Draws the form from state alone. Every parameter has a no-op or empty ChangePasswordState
 * default, so callers pass only the callbacks they need.
 */
@Composable
fun ChangePasswordContent(modifier: Modifier = Modifier, state: ChangePasswordState = ChangePasswordState(), onCurrentPasswordChange: (String) -> Unit = {}, onCurrentPasswordVisibilityToggle: (Boolean) -> Unit = {}, onNewPasswordChange: (String) -> Unit = {}, onNewPasswordVisibilityToggle: (Boolean) -> Unit = {}, onConfirmPasswordChange: (String) -> Unit = {}, onConfirmPasswordVisibilityToggle: (Boolean) -> Unit = {}, onSubmit: () -> Unit = {}, onBack: () -> Unit = {}) {
    ScreenContainer(modifier = modifier) {
        // Scrolls vertically so the requirement list and the submit button stay reachable on short
        // screens or when the keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            TopBar(title = stringResource(R.string.pura_change_password), onBack = onBack)
            Spacer(modifier = Modifier.height(20.dp))

            // The value, error flag and masking all come from state.currentPassword. The trailing
            // icon builder receives the whole state and the toggle callback, and the lambda it
            // returns is invoked immediately. hideText true applies PasswordVisualTransformation;
            // false shows plain text.
            AppTextField(
                modifier = Modifier,
                value = state.currentPassword.value,
                onValueChange = onCurrentPasswordChange,
                singleLine = true,
                isError = state.currentPassword.isError,
                label = { Text(text = stringResource(R.string.pura_current_password)) },
                placeholder = { Text(text = stringResource(R.string.pura_enter_current_password)) },
                trailingIcon = { CurrentPasswordToggleContent(state, onCurrentPasswordVisibilityToggle)() },
                visualTransformation = if (state.currentPassword.hideText) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // The error text animates in only while isError is true. invalidMessage decides which
            // PasswordError is shown.
            AnimatedVisibility(visible = state.currentPassword.isError) {
                ErrorText(error = state.currentPassword.invalidMessage)
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Same pattern as the current-password field, bound to state.newPassword and its own
            // callbacks.
            AppTextField(
                modifier = Modifier,
                value = state.newPassword.value,
                onValueChange = onNewPasswordChange,
                singleLine = true,
                isError = state.newPassword.isError,
                label = { Text(text = stringResource(R.string.pura_new_password)) },
                placeholder = { Text(text = stringResource(R.string.pura_enter_new_password)) },
                trailingIcon = { NewPasswordToggleContent(state, onNewPasswordVisibilityToggle)() },
                visualTransformation = if (state.newPassword.hideText) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // Shows EMPTY_PASSWORD or INVALID_PASSWORD, whichever the submit checks last set on
            // this field.
            AnimatedVisibility(visible = state.newPassword.isError) {
                ErrorText(error = state.newPassword.invalidMessage)
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Same pattern again, bound to state.confirmPassword.
            AppTextField(
                modifier = Modifier,
                value = state.confirmPassword.value,
                onValueChange = onConfirmPasswordChange,
                singleLine = true,
                isError = state.confirmPassword.isError,
                label = { Text(text = stringResource(R.string.pura_confirm_password)) },
                placeholder = { Text(text = stringResource(R.string.pura_enter_confirm_password)) },
                trailingIcon = { ConfirmPasswordToggleContent(state, onConfirmPasswordVisibilityToggle)() },
                visualTransformation = if (state.confirmPassword.hideText) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // Besides EMPTY_PASSWORD, this field can show PASSWORD_NOT_MATCHED, which is set only
            // on the confirm field.
            AnimatedVisibility(visible = state.confirmPassword.isError) {
                ErrorText(error = state.confirmPassword.invalidMessage)
            }
            Spacer(modifier = Modifier.height(28.dp))

            // Heading for the requirement list. Its info icon uses the accent color, while the
            // rows below use the secondary text color.
            IconText(
                modifier = Modifier.padding(start = 10.dp),
                spacing = 8.dp,
                icon = R.drawable.coreui_ic_info_1,
                iconSize = 20.dp,
                iconTint = LocalAccentColors.current.primary,
                text = R.string.pura_password_must_contain,
                textStyle = PuraTheme.typography.subtitle
            )

            // Danh sách yêu cầu của mật khẩu
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 40.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            ) {
                // Five rows follow, each with a 5 dp list-dot icon and one requirement string.
                // Only rows two to five add 4 dp top padding; the first relies on the column's 20
                // dp top padding.
                IconText(
                    icon = R.drawable.pura_ic_list_dot,
                    iconSize = 5.dp,
                    iconTint = PuraTheme.colors.textSecondary,
                    text = R.string.pura_password_sop_1,
                    textStyle = PuraTheme.typography.body
                )
                IconText(
                    modifier = Modifier.padding(top = 4.dp),
                    icon = R.drawable.pura_ic_list_dot,
                    iconSize = 5.dp,
                    iconTint = PuraTheme.colors.textSecondary,
                    text = R.string.pura_password_sop_2,
                    textStyle = PuraTheme.typography.body
                )
                IconText(
                    modifier = Modifier.padding(top = 4.dp),
                    icon = R.drawable.pura_ic_list_dot,
                    iconSize = 5.dp,
                    iconTint = PuraTheme.colors.textSecondary,
                    text = R.string.pura_password_sop_3,
                    textStyle = PuraTheme.typography.body
                )
                IconText(
                    modifier = Modifier.padding(top = 4.dp),
                    icon = R.drawable.pura_ic_list_dot,
                    iconSize = 5.dp,
                    iconTint = PuraTheme.colors.textSecondary,
                    text = R.string.pura_password_sop_4,
                    textStyle = PuraTheme.typography.body
                )
                IconText(
                    modifier = Modifier.padding(top = 4.dp),
                    icon = R.drawable.pura_ic_list_dot,
                    iconSize = 5.dp,
                    iconTint = PuraTheme.colors.textSecondary,
                    text = R.string.pura_password_sop_5,
                    textStyle = PuraTheme.typography.body
                )
            }

            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(28.dp))

            // remember is keyed on onSubmit, so the button keeps the same click lambda across
            // recompositions until a different onSubmit instance is passed in.
            PrimaryButton(
                text = stringResource(R.string.pura_submit),
                onClick = remember(onSubmit) { { onSubmit() } },
                modifier = Modifier.fillMaxWidth()
            )
            // Bottom margin under the button. It sits inside the scrolling column, so it scrolls
            // with the form.
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
