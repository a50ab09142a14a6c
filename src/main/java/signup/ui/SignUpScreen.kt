package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpOutcome
import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import api.request.AuthProvider
import app.health2.BelmeTraUserData
import app.navigation2.Screen
import app.signup.SignUpSheet
import kotlinx.coroutines.flow.update

/**
 * The sign-up destination's screen: builds the state [SignUpScreenContent] asks for from
 * [viewModel] (the form state, a coroutine scope, the open sheet, the bottom-sheet state and the
 * date dialog's visibility) and shows it; back and cancel go to login, confirm opens the terms.
 * A sign-up with the app's own account goes on to verify the mobile; a UAE Pass sign-up, already
 * verified, goes where the signed-in user goes next. A refused sign-up shows the server's reason.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel,
    navigateUpAction: (String) -> Unit,
    navigateToLogin: () -> Unit,
    navigateToAbout: () -> Unit,
    navigateToMainScreen: () -> Unit,
    signUpProvider: AuthProvider,
    uaeUserData: BelmeTraUserData?,
    onComplete: (Screen?) -> Unit,
) {
    LaunchedEffect(viewModel) {
        viewModel.event.collect { status ->
            when (status) {
                is SignUpOutcome.Success -> navigateUpAction(status.loginValue)
                is SignUpOutcome.Failure -> viewModel.showSignUpError(status.message)
            }
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.error.collect { outcome ->
            when (outcome) {
                is SignUpOutcome.Success -> onComplete(viewModel.userStore())
                is SignUpOutcome.Failure -> viewModel.showSignUpError(outcome.message)
            }
        }
    }
    SignUpScreenContent(
        onNavigateBack = navigateToLogin,
        onConfirm = navigateToAbout,
        onCancel = navigateToLogin,
        uiState = viewModel.uiState.collectAsState(),
        viewModel = viewModel,
        scope = rememberCoroutineScope(),
        errorState = remember { mutableStateOf<SignUpSheet?>(null) },
        sheetState = rememberModalBottomSheetState(),
        showDialog = remember { mutableStateOf(false) },
    )
}

private fun SignUpViewModel.showSignUpError(message: String?) =
    uiState.update { it.copy(isSignUpError = true, signUpError = message) }
