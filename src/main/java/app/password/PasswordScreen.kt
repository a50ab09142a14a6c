/*
 * Drives the password form from PasswordViewModel. formState holds the field values, errors,
 * loading flag and biometric choice, and every user edit is written back into it through update.
 * Submitting validates the form, then launches one of three tasks in the view model's scope. Their
 * outcomes arrive on passwordFlow (first password) or matchFlow (reset), which two LaunchedEffects
 * collect in order to navigate or show a toast. PasswordContent only renders state and forwards
 * events, so its defaults let it be drawn on its own.
 */
package app.password

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.common.PaddedContent
import app.password.state.PasswordState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginType
import password.tasks.AnimatedConfirmPasswordError
import password.tasks.AnimatedPasswordError
import password.tasks.ConfirmPasswordVisibilityToggle
import password.tasks.PasswordComposables
import password.tasks.PasswordVisibilityToggle
import password.tasks.SetPasswordFirstTimeTask
import password.tasks.StoreLoginUserCredentialTask
import password.tasks.draleNorCoroutine
import password.tasks.resetPasswordCoroutine
import password.tasks.resetPasswordForEmailCoroutine
import result.Result

/**
 * The password screen after a verified one-time code: a new password and its confirmation. For
 * [passwordType] 2 (forgot password) it resets the password of [mobile], by e-mail or phone as
 * [loginType] says, and calls [onPasswordReset]; otherwise it sets the first password of a new
 * account, stores the sign-in for biometrics when the user turned them on, and calls
 * [onPasswordSet]. Errors show as a toast.
 */
@Composable
fun PasswordScreen(
    viewModel: PasswordViewModel,
    uuid: String,
    mobile: String,
    passwordType: Int,
    loginType: String,
    modifier: Modifier = Modifier,
    onPasswordSet: () -> Unit = {},
    onPasswordReset: () -> Unit = {},
) {
    // collectAsState recomposes the screen whenever formState emits, so each update below redraws
    // the form.
    val state by viewModel.formState.collectAsState()
    // Captured here because the toasts are shown from inside the collecting coroutines, outside
    // composition.
    val context = LocalContext.current
    // The verify-account screen id: 1 sign-up, 2 forgot password, 3 update number.
    val isReset = passwordType == 2

    // Keyed on the three inputs, this reruns and writes them into formState only when one of them
    // changes, so formState always carries the current uuid, mobile and login type.
    LaunchedEffect(uuid, mobile, loginType) {
        viewModel.formState.update { it.copy(uuid = uuid, mobile = mobile, loginType = loginType) }
    }

    // Result of setting the first password.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and is
        // cancelled when it leaves. Emissions that are neither Success nor Error fall through the
        // when with no effect.
        viewModel.passwordFlow.collect { result: Any? ->
            when (result) {
                is Result.Success<*> -> {
                    // Read from the state when the success arrives, not captured at submit time.
                    val biometric = viewModel.formState.value.isBiometricEnabled
                    // Credentials are stored only when biometrics are on, and before the remaining
                    // steps and navigation.
                    if (biometric) StoreLoginUserCredentialTask(viewModel)()
                    // draleNorCoroutine is handed the same biometric flag that decided the storing
                    // above.
                    draleNorCoroutine(viewModel, biometric)
                    onPasswordSet()
                }
                is Result.Error -> Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Result of a reset.
    LaunchedEffect(Unit) {
        // Reset outcomes arrive on a separate flow, so a success here goes to onPasswordReset and
        // never to onPasswordSet.
        viewModel.matchFlow.collect { result: Any? ->
            when (result) {
                is Result.Success<*> -> onPasswordReset()
                is Result.Error -> Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // While a request runs, the whole form is replaced by a centred spinner. The early return
    // skips PasswordContent, so the fields cannot be edited or resubmitted in the meantime.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }

    PaddedContent(modifier = modifier) {
        PasswordContent(
            state = state,
            showBiometricOption = !isReset,
            onPasswordChange = { value ->
                viewModel.formState.update { it.copy(password = it.password.copy(value = value, isError = false)) }
            },
            onPasswordVisibilityChange = { hide ->
                viewModel.formState.update { it.copy(password = it.password.copy(hideText = hide)) }
            },
            onConfirmPasswordChange = { value ->
                viewModel.formState.update { it.copy(confirmPassword = it.confirmPassword.copy(value = value, isError = false)) }
            },
            onConfirmPasswordVisibilityChange = { hide ->
                viewModel.formState.update { it.copy(confirmPassword = it.confirmPassword.copy(hideText = hide)) }
            },
            onBiometricChange = { enabled ->
                viewModel.formState.update { it.copy(isBiometricEnabled = enabled) }
            },
            onSubmit = {
                if (viewModel.validateForm()) {
                    // Launched in the view model's scope rather than a composition scope, so the
                    // task keeps running if the screen leaves composition.
                    viewModel.viewModelScope.launch {
                        when {
                            // Example: passwordType 1 (sign-up) or 3 takes this branch. Only 2
                            // reaches the reset branches, which then split on loginType: "EMAIL"
                            // resets by e-mail, and any other value resets by phone.
                            !isReset -> SetPasswordFirstTimeTask(viewModel)()
                            loginType == LoginType.EMAIL.name -> resetPasswordForEmailCoroutine(viewModel)
                            else -> resetPasswordCoroutine(viewModel)
                        }
                    }
                }
            },
        )
    }
}

/**
 * The form alone, drawn from [state]: both password fields with their toggles and errors, the
 * biometric switch when [showBiometricOption] and the device has biometrics, and the submit button.
 */
@Composable
fun PasswordContent(
    state: PasswordState = PasswordState(),
    showBiometricOption: Boolean = true,
    onPasswordChange: (String) -> Unit = {},
    onPasswordVisibilityChange: (Boolean) -> Unit = {},
    onConfirmPasswordChange: (String) -> Unit = {},
    onConfirmPasswordVisibilityChange: (Boolean) -> Unit = {},
    onBiometricChange: (Boolean) -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Vertical scrolling keeps the button reachable when the content is taller than the screen.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.password.value,
            onValueChange = onPasswordChange,
            singleLine = true,
            isError = state.password.isError,
            label = PasswordComposables.passwordFieldContent,
            leadingIcon = PasswordComposables.emailFieldContent,
            trailingIcon = { PasswordVisibilityToggle(state, onPasswordVisibilityChange)() },
            visualTransformation = if (state.password.hideText) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // The error text animates in and out with the field's isError flag, which the screen's
        // change handler resets to false on every keystroke.
        AnimatedVisibility(visible = state.password.isError) {
            AnimatedPasswordError(state)(this)
        }
        Spacer(Modifier.height(20.dp))

        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.confirmPassword.value,
            onValueChange = onConfirmPasswordChange,
            singleLine = true,
            isError = state.confirmPassword.isError,
            label = PasswordComposables.confirmPasswordFieldContent,
            leadingIcon = PasswordComposables.emailFieldWithIconContent,
            trailingIcon = { ConfirmPasswordVisibilityToggle(state, onConfirmPasswordVisibilityChange)() },
            visualTransformation = if (state.confirmPassword.hideText) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // The confirmation field follows the same pattern, and its error flag is independent of
        // the first field's.
        AnimatedVisibility(visible = state.confirmPassword.isError) {
            AnimatedConfirmPasswordError(state)(this)
        }
        Spacer(Modifier.height(20.dp))

        // Both conditions must hold: the reset flow hides the switch, and a device without
        // biometrics never shows it.
        if (showBiometricOption && state.isDeviceHasBiometric) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(modifier = Modifier.weight(1f), text = stringResource(R.string.pura_enable_biometrics))
                // The switch only reflects and forwards the choice. The value kept in formState is
                // what the success handler reads.
                Switch(checked = state.isBiometricEnabled, onCheckedChange = onBiometricChange)
            }
        }
        Spacer(Modifier.weight(1f))

        // Submit is always enabled. Validation happens in the handler, which does nothing if
        // validateForm fails.
        Button(modifier = Modifier.fillMaxWidth(), onClick = onSubmit) {
            Text(text = stringResource(R.string.pura_submit))
        }
        Spacer(Modifier.height(28.dp))
    }
}
