package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpOutcome
import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import api.request.AuthProvider
import app.countrypicker.EmiratesList
import app.countrypicker.NationalityList
import app.health2.BelmeTraUserData
import app.navigation2.Screen
import app.signup.SignUpSheet
import kotlinx.coroutines.flow.update

/**
 * The sign-up destination's screen: builds the state [SignUpScreenContent] asks for from
 * [viewModel] (the form state, a coroutine scope, the open sheet, the bottom-sheet state and the
 * date dialog's visibility) and shows it; back and cancel go to login, confirm opens the terms.
 * It fetches the countries and emirates once; the open sheet lists them and a pick fills the
 * form, and the date dialog sets the date of birth.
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
    // A UAE Pass sign-up starts from the pass's data: e-mail, name, ID, mobile and gender.
    LaunchedEffect(uaeUserData) { uaeUserData?.let { viewModel.updateUserDataFromBelmeTraData(it) } }
    LaunchedEffect(viewModel) {
        viewModel.getCountryList()
        viewModel.getEmiratesList()
    }
    val scope = rememberCoroutineScope()
    val openSheet = remember { mutableStateOf<SignUpSheet?>(null) }
    val sheetState = rememberModalBottomSheetState()
    val showDialog = remember { mutableStateOf(false) }
    SignUpScreenContent(
        onNavigateBack = navigateToLogin,
        onConfirm = navigateToAbout,
        onCancel = navigateToLogin,
        uiState = viewModel.uiState.collectAsState(),
        viewModel = viewModel,
        scope = scope,
        errorState = openSheet,
        sheetState = sheetState,
        showDialog = showDialog,
    )
    val countries = viewModel.selectedCountry.collectAsState()
    val emirates = viewModel.pendingCountry.collectAsState()
    openSheet.value?.let { sheet ->
        ModalBottomSheet(onDismissRequest = { openSheet.value = null }, sheetState = sheetState) {
            when (sheet) {
                SignUpSheet.CountryBottomSheet ->
                    NationalityList(countries.value, CountrySelectHandler(viewModel, scope, sheetState, openSheet))
                SignUpSheet.NationalityBottomSheet ->
                    NationalityList(countries.value, CountryChangeHandler(viewModel, scope, sheetState, openSheet))
                SignUpSheet.EmiratesSelectionBottomSheet ->
                    EmiratesList(emirates.value, EmiratesSelectedAction(viewModel, scope, sheetState, openSheet))
            }
        }
    }
    if (showDialog.value) {
        val datePicker = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = DismissStateAction(showDialog),
            confirmButton = { SignUpDatePickerContent(datePicker, viewModel, showDialog) },
            dismissButton = { DismissDialogContent(showDialog) },
            content = { DatePickerDialogContent(datePicker)(this, currentComposer, 0) },
        )
    }
}

private fun SignUpViewModel.showSignUpError(message: String?) =
    uiState.update { it.copy(isSignUpError = true, signUpError = message) }
