package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import api.request.AuthProvider
import app.health2.BelmeTraUserData
import app.navigation2.Screen
import app.signup.SignUpSheet

/**
 * The sign-up destination's screen: builds the state [SignUpScreenContent] asks for from
 * [viewModel] (the form state, a coroutine scope, the open sheet, the bottom-sheet state and the
 * date dialog's visibility) and shows it; back and cancel go to login, confirm opens the terms.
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
