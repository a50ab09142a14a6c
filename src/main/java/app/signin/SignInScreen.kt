/*
 * Keeps all form state in the view model's uiState flow: SignInScreen collects it and hands a
 * snapshot to SignInContent, which draws only from that snapshot, and every callback writes back
 * through uiState.update and copy, so the next emission redraws the form. Results arrive on two
 * event flows collected in effects, and a third effect is keyed on the return-link code. The error
 * dialog and the loading spinner are chosen from flags in the same state, and the spinner replaces
 * the form entirely. Sign-in and biometric work run outside composition, in the view model's scope
 * or in the system prompt's callback.
 */
package app.signin

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import androidx.biometric.BiometricPrompt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.common.PaddedContent
import app.health2.BelmeTraUserData
import app.ui.signin.SignInUiState
import app.usecase.BelmeTraDestination
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginType
import result.Result

/**
 * The sign-in screen: phone number (or e-mail) and password, sent by SignInPhoneJob or
 * SignInEmailJob once the view model's validateInputs passes. A successful sign-in calls
 * [onLoginSuccess]; a failed one goes to the view model's setError and shows in a dialog.
 * The UAE Pass destination the view model sends opens the sign-up with the UAE Pass user data
 * for a new user, and the user-found step for a person whose verified Pura account was found; the
 * UAE Pass code of a return link ([belmeTraCode]) is checked by SendBelmeTraCodeJob. When the view model offers biometrics, a button opens the system prompt whose
 * result goes to BiometricAuthCallback.
 */
@Composable
fun SignInScreen(
    viewModel: SignInViewModel,
    modifier: Modifier = Modifier,
    onLoginSuccess: () -> Unit = {},
    onSignUp: () -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onNewBelmeTraUser: (BelmeTraUserData) -> Unit = {},
    belmeTraCode: String? = null,
    onBelmeTraUserFound: (BelmeTraUserData) -> Unit = {},
) {
    // Reading state through the delegate recomposes the screen on each uiState change; the
    // callbacks below read uiState.value instead, so they see the latest value rather than the one
    // captured at this composition.
    val state by viewModel.uiState.collectAsState()
    // Taken here during composition because the biometric handler runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // Sign-in results of both phone and e-mail come on the phone channel.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once and runs while the screen stays in
        // composition; a Result that is neither Success nor Error falls through with no action.
        viewModel.phoneEvents.collect { result ->
            when (result) {
                is Result.Success<*> -> onLoginSuccess()
                is Result.Error -> viewModel.setError(result.exception)
            }
        }
    }

    // The password channel carries the UAE Pass destination; NON is the view model's first value.
    LaunchedEffect(Unit) {
        // Any destination other than these two does nothing.
        viewModel.passwordEvents.collect { destination ->
            if (destination == BelmeTraDestination.NEW_USER_DIALOG) {
                // The user data is read when the event arrives; if it is still null, the callback
                // is not called for that event.
                viewModel.uiState.value.belmeTraUserData?.let(onNewBelmeTraUser)
            } else if (destination == BelmeTraDestination.VERIFIED_USER) {
                viewModel.uiState.value.belmeTraUserData?.let(onBelmeTraUserFound)
            }
        }
    }

    // Keyed on the code, so a link with a different code reruns the check, while the same code
    // arriving again does not.
    LaunchedEffect(belmeTraCode) {
        // Null and empty codes skip both steps, so a launch without a link sends nothing.
        if (!belmeTraCode.isNullOrEmpty()) {
            // Written to state before SendBelmeTraCodeJob runs; the job is given only the view
            // model.
            viewModel.uiState.update { it.copy(belmeTraCode = belmeTraCode) }
            // Runs in the effect's coroutine, so a new code or leaving composition cancels it.
            SendBelmeTraCodeJob(viewModel).run()
        }
    }

    // Composed ahead of the loading check, so the dialog can show while the spinner has replaced
    // the form.
    if (state.isShowError) {
        // Dismissing and pressing the button both clear only isShowError; errorException stays in
        // state.
        AlertDialog(
            onDismissRequest = { viewModel.uiState.update { it.copy(isShowError = false) } },
            confirmButton = {
                TextButton(onClick = { viewModel.uiState.update { it.copy(isShowError = false) } }) {
                    Text(text = stringResource(R.string.pura_next))
                }
            },
            text = { Text(text = state.errorException.message.orEmpty()) },
        )
    }

    // While loading, the early return skips the form, so its fields are not composed; their values
    // survive in uiState and come back when isLoading clears.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }

    PaddedContent(modifier = modifier) {
        // Each edit handler copies from the value inside update, not from state, so quick
        // successive edits never overwrite each other with a stale snapshot.
        SignInContent(
            uiState = state,
            onLoginTypeChange = { type -> viewModel.uiState.update { it.copy(loginType = type) } },
            onPhoneChange = { phone, dialCode, isValid ->
                viewModel.uiState.update {
                    // isError is cleared on every change, so a validation mark disappears once the
                    // user edits; the third callback value is stored unchanged as
                    // phoneNumberLibraryError.
                    it.copy(
                        phoneNumber = it.phoneNumber.copy(value = phone, isError = false),
                        phoneNumberCode = it.phoneNumberCode.copy(value = dialCode),
                        phoneNumberLibraryError = isValid,
                    )
                }
            },
            onEmailChange = { email ->
                viewModel.uiState.update { it.copy(email = it.email.copy(value = email, isError = false)) }
            },
            onPasswordChange = { password ->
                viewModel.uiState.update { it.copy(password = it.password.copy(value = password, isError = false)) }
            },
            onPasswordVisibilityChange = { hide ->
                viewModel.uiState.update { it.copy(password = it.password.copy(hideText = hide)) }
            },
            onSignIn = {
                if (viewModel.validateInputs()) {
                    // validateInputs runs synchronously on the tap, and only if it passes does a
                    // coroutine start; the view model's scope lets the request outlive this
                    // composition.
                    viewModel.viewModelScope.launch {
                        // The type is read from the current state at launch; anything other than
                        // EMAIL, PHONE included, goes to SignInPhoneJob.
                        if (viewModel.uiState.value.loginType == LoginType.EMAIL) {
                            SignInEmailJob(viewModel).run()
                        } else {
                            SignInPhoneJob(viewModel).run()
                        }
                    }
                }
            },
            onBiometric = {
                // The system prompt needs a FragmentActivity host.
                (context as? FragmentActivity)?.let { activity ->
                    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(viewModel))
                        .authenticate(
                            BiometricPrompt.PromptInfo.Builder()
                                .setTitle(activity.getString(R.string.pura_enable_biometrics))
                                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                                .build()
                        )
                }
            },
            onSignUp = onSignUp,
            onForgotPassword = onForgotPassword,
        )
    }
}

/**
 * The form alone, drawn from [uiState]: the tabs for number and e-mail, the matching field, the
 * password with its label, visibility toggle and error, and the actions.
 */
@Composable
fun SignInContent(
    uiState: SignInUiState = SignInUiState(),
    onLoginTypeChange: (LoginType) -> Unit = {},
    onPhoneChange: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onPasswordVisibilityChange: (Boolean) -> Unit = {},
    onSignIn: () -> Unit = {},
    onBiometric: () -> Unit = {},
    onSignUp: () -> Unit = {},
    onForgotPassword: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(text = stringResource(R.string.pura_welcome_back))
        Spacer(Modifier.height(20.dp))

        // Tab 0 is the number, tab 1 the e-mail.
        TabRow(selectedTabIndex = if (uiState.loginType == LoginType.EMAIL) 1 else 0) {
            // Both tabs derive selection from loginType, so a tap only asks the parent to change
            // it and the highlight follows once state updates.
            Tab(
                selected = uiState.loginType != LoginType.EMAIL,
                onClick = { onLoginTypeChange(LoginType.PHONE) },
                text = { Text(text = stringResource(R.string.pura_sign_in_using_number)) },
            )
            Tab(
                selected = uiState.loginType == LoginType.EMAIL,
                onClick = { onLoginTypeChange(LoginType.EMAIL) },
                text = { Text(text = stringResource(R.string.pura_sign_in_using_email)) },
            )
        }
        Spacer(Modifier.height(20.dp))

        // Only one of the two inputs is composed at a time; the hidden one's value stays in
        // uiState.
        if (uiState.loginType == LoginType.EMAIL) {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.email.value,
                onValueChange = onEmailChange,
                singleLine = true,
                isError = uiState.email.isError,
                label = { Text(text = stringResource(R.string.pura_your_email)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
        } else {
            // The number keeps its left-to-right order in right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Column {
                    // Gets onPhoneChange as its submit, so each change it reports goes straight
                    // into state.
                    SignInFormContent(uiState = uiState, onSubmit = onPhoneChange)
                }
            }
        }
        Spacer(Modifier.height(20.dp))

        // The label, trailing toggle and masking all come from the same uiState; for example,
        // hideText true swaps in PasswordVisualTransformation.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = uiState.password.value,
            onValueChange = onPasswordChange,
            singleLine = true,
            isError = uiState.password.isError,
            label = { PasswordFieldContent(uiState) },
            trailingIcon = { PasswordVisibilityToggle(uiState, onPasswordVisibilityChange) },
            visualTransformation = if (uiState.password.hideText) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // The error text animates in and out with password.isError, which every password edit
        // clears.
        AnimatedVisibility(visible = uiState.password.isError) {
            PasswordFieldAnimation(uiState)
        }

        TextButton(modifier = Modifier.align(Alignment.End), onClick = onForgotPassword) {
            Text(text = stringResource(R.string.pura_forgot_password_))
        }
        Spacer(Modifier.weight(1f))

        // Calls onSignIn whatever the fields hold; validation is done by the screen's handler.
        Button(modifier = Modifier.fillMaxWidth(), onClick = onSignIn) {
            Text(text = stringResource(R.string.pura_next))
        }
        // Shown only when state has biometrics enabled; the screen's handler does nothing if the
        // context is not a FragmentActivity.
        if (uiState.isBiometricEnabled) {
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = onBiometric) {
                // The same string as the prompt's title.
                Text(text = stringResource(R.string.pura_enable_biometrics))
            }
        }
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onSignUp) {
            Text(text = stringResource(R.string.pura_sign_up))
        }
        Spacer(Modifier.height(28.dp))
    }
}
