/*
 * Sign-in screen that links an account using either an email or a phone number plus a password,
 * with all state held in SignInBelmeTraViewModel. SignInBelmeTraScreen collects the view model's
 * uiState, seeds it with the incoming code, and reacts to two streams: navigation events go to
 * onNavigate, and sign-in results become toasts or a follow-up destination check. It also shows
 * error and success dialogs and swaps the form for a spinner while loading. SignInBelmeTraContent
 * is stateless apart from the tab index: it draws whatever SignInUaeUiState holds and reports each
 * edit, tab switch or submit through callbacks.
 */
package ui.credentials

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import androidx.lifecycle.viewModelScope
import app.navigation2.Screen
import app.buttons.FilledButton
import app.common.PaddedContent
import app.common.NavBar as TopBar
import app.dialog.MessageDialog
import app.search.StyledText
import app.coroutine.state.MiscUtils
import app.ui2.CountryPhoneField
import app.search.TextField
import app.persistent.persistentListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginType
import result.Result
import signin.uistate.SignInUaeUiState
import app.ui.compose.TabRow

@Composable
fun SignInBelmeTraScreen(
    viewModel: SignInBelmeTraViewModel,
    modifier: Modifier = Modifier,
    code: String = "",
    onNavigate: (Screen?) -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onClickBack: () -> Unit
) {

    val local = LocalContext.current

    val state by viewModel.uiState.collectAsState()

    // Because the key is Unit, this runs once each time the screen enters composition, so a later
    // change to code is not written into the state. The update must come before collect, since
    // collect suspends until the effect is cancelled and nothing after it would run.
    LaunchedEffect(Unit) {
        viewModel.uiState.update {
            it.copy(belmeTraCode = code)
        }
        viewModel.event.collect {
            onNavigate(it)
        }
    }

    // This is a separate effect because the event collection above never returns, so results could
    // not be collected in the same coroutine.
    LaunchedEffect(Unit) {
        viewModel.results.apply {
            collect {
                when {

                    it is Result.Error -> {

                        // Result errors are shown only as a short toast, separate from the dialog
                        // driven by state.isShowError.
                        Toast.makeText(
                            local,
                            it.exception.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    it is Result.Success -> {

                        val userMain = it.value.data
                        // A success whose data or userData is null is ignored, so no further step
                        // follows.
                        if (userMain?.userData != null) {

                            // The check is launched in viewModelScope, not in this effect's
                            // coroutine, so it keeps running if the screen leaves composition,
                            // until the view model is cleared.
                            viewModel.viewModelScope.launch {

                                CheckNextDestinationContinuation(viewModel).invoke()
                            }
                        }
                    }

                }

            }
        }
    }

    // Each dialog checks its own flag, so if isShowError and isShowSuccess are both true, both
    // dialogs are composed.
    if (state .isShowError){

        MessageDialog(
            message = state.errorMessage,
            onPrimary =viewModel::onDismissError
        )
    }
    if (state.isShowSuccess){

        MessageDialog(
            message = state.successMessage,
            onPrimary = viewModel::onDismissSuccess
        )
    }
    // While loading, the form is not composed at all, so values remembered inside
    // SignInBelmeTraContent are created again when loading ends.
    if (state.isLoading) {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {

        PaddedContent(
            modifier = modifier
        ) {
            // Each callback is a wrapper object built around the view model. A new instance is
            // created on every recomposition of this screen.
            SignInBelmeTraContent(
                uiState = state,
                onValueChange = UpdateCodeAndNumber(viewModel),
                onPasswordChanged = OnSecondaryInputChanged(viewModel),
                onEmailChanged = OnPrimaryInputChanged(viewModel),
                onTogglePasswordVisibility = OnErrorStateChanged(viewModel),
                onForgotPassword = onForgotPassword,
                onSelect = OnSignInMethodSelected(viewModel),
                onStateChanged = OnSignInMethodChanged(viewModel),
                onClickBack = onClickBack
            )

        }
    }


}

@Composable
fun SignInBelmeTraContent(
    modifier: Modifier = Modifier,
    uiState: SignInUaeUiState = SignInUaeUiState(),
    onValueChange: (String, String, Boolean) -> Unit = {country,number,success->},
    onPasswordChanged: (String) -> Unit = {},
    onEmailChanged: (String) -> Unit = {},
    onTogglePasswordVisibility: (Boolean) -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onSelect: (LoginType) -> Unit = {},
    onStateChanged: (LoginType) -> Unit = {},
    onClickBack: () -> Unit = {}
) {

    val showPassword = remember { mutableStateOf("")}

    // The text is the label for switching to the other method: EMAIL gives the "using number"
    // string, and NUMBER or PHONE gives the "using email" string.
    showPassword.value = when (uiState.loginType) {
        LoginType.EMAIL -> stringResource(R.string.pura_sign_in_using_number)
        LoginType.NUMBER, LoginType.PHONE -> stringResource(R.string.pura_sign_in_using_email)
    }

    // Whatever value rememberSaveable restores here is overwritten just below, so the shown tab
    // always follows uiState.loginType.
    val selectedIndex = rememberSaveable(init = DefaultStateFactory) as MutableIntState

    // Keeps the selected tab in line with the current login type.
    selectedIndex.intValue = when (uiState.loginType) {
        LoginType.EMAIL -> 0
        LoginType.NUMBER, LoginType.PHONE -> 1
    }

    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        TopBar(
            modifier = Modifier,
            title = stringResource(R.string.pura_uae_pass_profile_linking),
            onNavBackClick = onClickBack
        )

        Spacer(Modifier.height(7.dp))

        TabRow(
            items = persistentListOf(
                stringResource(id = R.string.pura_sign_in_using_email),
                stringResource(id = R.string.pura_sign_in_using_number)
            ),
            selectedIndex = selectedIndex.intValue
        ) { idx ->

            onSelect(
                when (idx) {
                    // Tapping index 1 sends NUMBER, and any other index, including 0, sends EMAIL.
                    // PHONE is never produced by the tabs, even though it maps to tab 1.
                    1 -> LoginType.NUMBER
                    else -> LoginType.EMAIL

                }
            )

            // This local write lasts only until the next recomposition, when the mapping from
            // uiState.loginType sets the index again. A tap therefore sticks only if onSelect
            // changes the login type.
            selectedIndex.intValue = idx
        }

        Spacer(Modifier.height(20.dp))

        // Only EMAIL shows the email field. NUMBER and PHONE both show the country and number
        // form, which reports country, number and a success flag through onValueChange.
        if (uiState.loginType == LoginType.EMAIL) {
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.email.value,
                onValueChange = onEmailChanged,
                singleLine = true,
                isError = uiState.email.isError,
                placeholder = { SignInComposables.YourEmailLabel(currentComposer, 0) },
                leadingIcon = { SignInComposables.EmailIcon(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )

            // The email error text animates in and out with uiState.email.isError, so it takes no
            // space while the field is valid.
            AnimatedVisibility(visible = uiState.email.isError) {
                EmailFieldContent(uiState)(this)
            }
        } else {

            // The number input is always laid out left to right.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                CredentialsForm(uiState, onValueChange)()
            }

        }


        Spacer(Modifier.height(20.dp))

        // The password field appears for every login type. Its text is masked while
        // uiState.password.hideText is true, and the trailing button sends visibility toggles
        // through onTogglePasswordVisibility.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = uiState.password.value,
            isError = uiState.password.isError,
            onValueChange = onPasswordChanged,
            singleLine = true,
            label = { PasswordLabelContent(uiState)() },
            leadingIcon = { SignInComposables.PasswordIcon(currentComposer, 0) },
            trailingIcon = { PasswordVisibilityButton(uiState, onTogglePasswordVisibility)() },
            visualTransformation = if (uiState.password.hideText) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
        )

        // The password error content follows uiState.password.isError the same way the email error
        // follows its flag.
        AnimatedVisibility(visible = uiState.password.isError) {
            AnimatedVisibilityContent(uiState)(this)
        }

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.pura_forgot_password_),
            modifier = Modifier.align(Alignment.End).clickable {
                onForgotPassword()
            }
        )

        Spacer(Modifier.weight(1f))

        // Submitting does not read the fields directly: it passes uiState.getNextLoginState() to
        // onStateChanged and leaves the next step to the view model.
        FilledButton.drawFilledButton(
            text = stringResource(R.string.pura_link_account),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onStateChanged(uiState.getNextLoginState())
            }
        )

        Spacer(Modifier.height(20.dp))

    }
}
