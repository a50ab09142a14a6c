/*
 * Renders the forgot-password screen, where the user picks email or phone, enters it, and asks for
 * a one-time code. ForgetPasswordScreen wires the view model's uiState flow to the stateless
 * ForgetPasswordContent; every input callback rewrites that flow directly with update and copy. On
 * Next, the identifier is validated and saved before an OTP request starts. A collector on
 * phoneEvents later reads the saved identifier and calls onNextClick once the code has been sent.
 */
package app.forgotpassword

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.forget_password.ForgetPasswordViewModel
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import login.LoginType
import d10.combinePhone
import app.buttons.FilledButton
import app.common.NavBar
import app.common.PaddedContent
import app.common.PhoneNumberError
import app.search.TextField
import app.ui.compose.TabRow
import forgetpassword.ForgetPasswordState
import app.persistent.persistentListOf
import kotlinx.coroutines.flow.update
import result.Result
import app.dialog.EmptyContentHolder

@Composable
fun ForgetPasswordScreen(
    viewModel: ForgetPasswordViewModel,
    modifier: Modifier = Modifier,
    onNextClick: (phoneOrNumber: String, type: String) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // collectAsState recomposes on each uiState emission, and callbacks that read state.value see
    // the latest value at click time.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // rememberSaveable keeps the identifier across configuration changes. The phoneEvents
    // collector takes it from here, not from the event, so it must be set before the OTP request
    // starts.
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    ForgetPasswordContent(
        state = state.value,
        modifier = modifier,
        onPhoneChange = { code, phone, isValid ->
            viewModel.uiState.update {
                // The input's validity flag becomes the number's isError, so isValid=false shows
                // AnimatedThirdOptionContent. Any code change clears the code's error.
                it.copy(
                    phoneNumber = it.phoneNumber.copy(value = phone, isError = !isValid),
                    phoneNumberCode = it.phoneNumberCode.copy(value = code, isError = false)
                )
            }
        },
        onNextClick = {
            var isValid = true;
            if (viewModel.uiState.value.loginType == LoginType.EMAIL &&
                !viewModel.passwordRepo.emailExists(
                    viewModel.uiState.value.email.value
                )
            ) {
                // Only email mode is checked here, through passwordRepo.emailExists. An unknown
                // email gets the INVALID_EMAIL message and no OTP request is made.
                viewModel.uiState.update {
                    it.copy(email = it.email.copy(isError = true, invalidMessage = PhoneNumberError.INVALID_EMAIL))
                }
                isValid = false;
            }

            if (isValid) {
                // The saved identifier is the country code joined to the number in phone mode, and
                // the raw email otherwise.
                phoneNumber.value = if (state.value.loginType == LoginType.PHONE) {
                    combinePhone(
                        state.value.phoneNumberCode.value,
                        state.value.phoneNumber.value
                    )
                } else {
                    state.value.email.value
                }
                val phone = combinePhone(
                    state.value.phoneNumberCode.value,
                    state.value.phoneNumber.value
                )
                // The login type selects the OTP request. Its outcome arrives asynchronously on
                // phoneEvents, which is collected below.
                if (state.value.loginType == LoginType.EMAIL) {
                    viewModel.createOtpForEmail(
                        email = state.value.email.value
                    )
                } else {
                    viewModel.createOtpForPhone(
                        phoneNumber = phone
                    )
                }
            }
        },
        onEmailChange = { email ->
            viewModel.uiState.update {
                // Typing clears the email error, which hides the message under the field.
                // invalidMessage is left as it was.
                it.copy(email = it.email.copy(value = email, isError = false))
            }
        },
        onLoginTypeChange = { type ->
            viewModel.uiState.update {
                // Switching tabs changes only loginType, so values typed in either mode stay in
                // state.
                it.copy(loginType = type)
            }
        },
        onBackClick = onBackClick
    )

    // With the Unit key, the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.phoneEvents.collect { result ->
            when (result) {
                is Result.Success -> {
                    // Navigation happens only when isOTPSent is true. The type is passed as the
                    // enum name, for example "PHONE" or "EMAIL".
                    if (result.value.isOTPSent) onNextClick.invoke(
                        phoneNumber.value,
                        state.value.loginType.name
                    )
                }

                is Result.Error -> {
                    // A failure shows the exception message as a short toast, and the state is not
                    // changed.
                    Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/**
 * Takes all data and callbacks as parameters, and every one has a default, so it can be composed
 * with no arguments.
 */
@Composable
fun ForgetPasswordContent(
    modifier: Modifier = Modifier,
    state: ForgetPasswordState = ForgetPasswordState(),
    onPhoneChange: (String, String, Boolean) -> Unit = { _, _, _ -> },
    onNextClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onLoginTypeChange: (type: LoginType) -> Unit = {},
) {
    // Plain remember: the value is rebuilt on each composition from loginType and is not saved.
    val forgotHint = remember { mutableStateOf("") }
    // While loading, the whole layout is replaced by a centered spinner, including the nav bar.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(alignment = Alignment.Center))
        }
    } else {
        PaddedContent(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The tab index follows options order: 0 is "use your email" and 1 is "use your
                // number".
                val selectedOption = rememberSaveable { mutableIntStateOf(0) }
                val options =
                    persistentListOf(
                        stringResource(id = R.string.pura_use_your_email),
                        stringResource(id = R.string.pura_use_your_number),
                    )
                forgotHint.value = if(state.loginType == LoginType.PHONE) stringResource(
                    id = R.string.pura_use_your_email
                ) else stringResource(id = R.string.pura_use_your_number)
                NavBar(title = stringResource(id = R.string.pura_forgot_password), onNavBackClick = onBackClick)
                // The index is set again from loginType on every composition, so PHONE gives 1 and
                // any other type gives 0.
                selectedOption.intValue = if(state.loginType == LoginType.PHONE) 1 else 0
                // Keyed on the index holder and the callback, the same handler instance reaches
                // TabRow until one of them changes.
                val contactTypeSelectHandler =
                    remember(selectedOption, onLoginTypeChange) {
                        ContactTypeSelectHandler(onLoginTypeChange, selectedOption)
                    }
                TabRow(items = options, selectedIndex = selectedOption.intValue, onTabSelect = contactTypeSelectHandler)
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                if (state.loginType == LoginType.PHONE) {
                    // Left-to-right is forced so the code and number keep their order under
                    // right-to-left locales.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        PhoneInputContent(
                            state = state,
                            onValueChange = onPhoneChange
                        )
                    }
                } else {
                    // A single-line field with an email keyboard. Its error look follows
                    // state.email.isError, which is set by the Next check.
                    TextField(
                        trailingIcon = { EmptyContentHolder.EmptyContentCA(currentComposer, 0) },
                        label = emailLabelContent,
                        leadingIcon = emailIconContent,
                        modifier = Modifier.fillMaxWidth(),
                        value = state.email.value,
                        onValueChange = onEmailChange,
                        singleLine = true,
                        isError = state.email.isError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                    )
                    // This sits inside the email branch, so the message appears only in email
                    // mode.
                    AnimatedVisibility(visible = state.email.isError) {
                        AnimatedSecondOptionContent(state)
                    }
                }
                // This sits outside the mode branch and follows phoneNumber.isError, which only
                // onPhoneChange sets.
                AnimatedVisibility(visible = state.phoneNumber.isError) {
                    AnimatedThirdOptionContent(state = state)
                }

                Spacer(modifier = Modifier.weight(1f))
                // Next is always enabled; validation happens only inside onNextClick.
                FilledButton.drawFilledButton(text = stringResource(id = R.string.pura_next),
                    modifier = Modifier.padding(horizontal = 10.dp),
                    onClick = onNextClick)
                Spacer(
                    modifier = Modifier.height(28.dp)
                )
            }
        }
    }
}
