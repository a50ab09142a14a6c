/*
 * Renders the sign-up screen as a top bar followed by either a centred spinner while loading or
 * the form fields. The form receives one callback object per field or action. Most of these are
 * built from the shared view model, sheet state, error state and coroutine scope, so edits and
 * sheet changes all flow through those holders. SignUpFormFields takes its arguments by position,
 * so their order must match its parameter list.
 */
package signup.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.signup.SignUpSheet
import app.signup.SignUpState
import components.Components
import kotlinx.coroutines.CoroutineScope

@Composable
fun SignUpScreenContent(
    onNavigateBack: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    uiState: State<SignUpState>,
    viewModel: SignUpViewModel,
    scope: CoroutineScope,
    errorState: MutableState<SignUpSheet?>,
    sheetState: SheetState,
    showDialog: MutableState<Boolean>
) {
    // Reading uiState.value here subscribes this composable, so it recomposes whenever the sign-up
    // state changes.
    val state = uiState.value
    Column(modifier = Modifier.fillMaxSize()) {
        Components.TopBar(title = stringResource(R.string.pura_sign_up), onBackClick = onNavigateBack)
        // While loading, the form leaves composition, so its remembered scroll state is discarded
        // and scrolling restarts at the top once loading ends.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // Each handler except SetTrueFlagAction is a new object on every recomposition. That
            // action is remembered without keys, so it keeps the showDialog captured at first
            // composition.
            SignUpFormFields(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                state,
                UpdateFullNameAction(viewModel),
                UpdateEmailAction(viewModel),
                UpdatePhoneNumberAction(viewModel),
                ShowLoadingAndScrollAction(sheetState, errorState, scope),
                remember { SetTrueFlagAction(showDialog) },
                ShowAlternateAndScrollAction(sheetState, errorState, scope),
                ResetSignUpStateAction(scope, errorState, sheetState),
                PhoneNumberUpdater(viewModel),
                SetConsentAction(viewModel),
                SetTermsAcceptedAction(viewModel),
                SubmitSignUpAction(viewModel),
                onConfirm,
                onCancel,
                UpdateIdentificationAction(viewModel),
            )
        }
    }
}
