/*
 * Lays out a health-care details form in Compose and hosts it inside a modal bottom sheet screen.
 * PersonalDetailsFields reads every displayed value from the HealthCareState it is given and
 * reports edits only through its callbacks, so the caller must feed updated state back in for
 * typed text or picks to appear. HealthCareFormScreen collects a view model's form state, creates
 * one dialog state and one sheet state, and hands them to both the sheet content and the form
 * content so they work on the same values. Every callback defaults to a package singleton whose
 * body is empty.
 */
package healthcare.form

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.coroutine.state.MiscUtils.validationErrorText as fieldErrorMessage
import androidx.compose.material.ModalBottomSheetLayout as ModalBottomSheetContainer
import app.onboarding.TermsAndConditionsText
import healthcare.state.HealthCareEvent as HealthCareDialogType
import healthcare.state.HealthCareState
import app.components.BackTopBar
import app.validation.ErrorText
import app.common.ScreenContainer
import app.buttons.FilledButton
import app.search.DatePickerField
import app.search.StyledText as PlaceholderText
import app.search.TextField
import unnamed.TextCheckbox
import androidx.compose.runtime.collectAsState as collectAsUiState

/**
 * The name, phone, email, birthday and country inputs are enabled only while state.isChecked is
 * true; marital status and insurance pass enabled = true, and the address field sets no enabled
 * flag.
 */
@Composable
fun PersonalDetailsFields(
    onMaritalStatusClick: () -> Unit = DefaultOnMaritalStatusClick,
    onNameChange: (String) -> Unit = DefaultOnNameChange,
    onEmailChange: (String) -> Unit = DefaultOnEmailChange,
    onAddressChange: (String) -> Unit = DefaultOnAddressChange,
    onInsuranceClick: () -> Unit = DefaultOnInsuranceClick,
    onBackClick: () -> Unit = DefaultOnBackClick,
    onNextClick: () -> Unit = DefaultOnNextClick,
    onSehaChange: (String) -> Unit = DefaultOnSehaChange,
    onTermsClick: () -> Unit = DefaultOnTermsClick,
    onAgreeChange: (Boolean) -> Unit = DefaultOnAgreeChange,
    state: HealthCareState = HealthCareState(),
) {
    // Remembered so the pattern is compiled once for as long as this composable stays in the
    // composition; matches() tests the whole input, and because of the star the empty string
    // matches too.
    val regex = remember { Regex("[a-zA-z\\s]*") }
    // Holds the last input that passed the regex; it starts empty, survives recomposition through
    // remember and is not read from state.userData.name.
    var name by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackTopBar(onBackClick = onBackClick)
        Text(
            text = stringResource(R.string.vcp_please_complete_your_details_to_proceed),
            style = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Shows state.userData.name, not the local name, so the text on screen changes only after
        // the caller updates the state.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.userData.name,
            // Only letters and whitespace are accepted; otherwise the last accepted name is reported again
            onValueChange ={ it->
                if (regex.matches(it)){
                    name=it
                }
                onNameChange(name)
                            },
            singleLine = true,
            enabled = state.isChecked,
            isError = false,
            placeholder = { PlaceholderText(text = stringResource(R.string.vcp_enter_your_name), isError = false) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Phone number field: shows state.userData.phoneNumber with a numeric keyboard, and has no
        // placeholder.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.userData.phoneNumber,
            onValueChange = onEmailChange,
            singleLine = true,
            enabled = state.isChecked,
            isError = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // When the stored email is blank, neither the email field nor its spacer is composed.
        if(state.userData.email.isNotBlank()){
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.userData.email,
                onValueChange = onEmailChange,
                singleLine = true,
                enabled = state.isChecked,
                isError = false,
                placeholder = { PlaceholderText(text = stringResource(R.string.vcp_enter_your_email_address), isError = false) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Birthday may be null; for null or blank the resource label is shown instead, e.g. ""
        // shows the date-of-birth label and "2000-01-01" is shown as given.
        val birthday = state.userData.birthday
        DatePickerField(
            modifier = Modifier.fillMaxWidth(),
            text = if (birthday.isNullOrBlank()) stringResource(R.string.vcp_date_of_birth) else birthday,
            onClick = DefaultOnBirthdayClick,
            enabled = state.isChecked,
            contentDescription = "Select Birthday"
        )
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.height(16.dp))
        // ifEmpty evaluates its lambda only for an empty value, so the label string is read only
        // when no marital status is selected; a validation error appears through the picker's own
        // label rather than through a separate ErrorText.
        DatePickerField(
            modifier = Modifier.fillMaxWidth(),
            text = state.selectMaritalStatus.value
                .ifEmpty { stringResource(R.string.vcp_marital_status) },
            onClick = onMaritalStatusClick,
            enabled = true,
            showLabel = state.selectMaritalStatus.isError,
            label = fieldErrorMessage(state.selectMaritalStatus),
            contentDescription = "Select Marital Status"
        )
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = MaterialTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The raw text goes straight to onAddressChange with no filtering, and
        // state.address.isError styles both the field and its placeholder.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.address.value,
            onValueChange = onAddressChange,
            singleLine = true,
            isError = state.address.isError,
            placeholder = {
                PlaceholderText(
                    text = stringResource(R.string.vcp_enter_your_address),
                    isError = state.address.isError
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        )
        // The error message animates in and out as state.address.isError changes, instead of
        // appearing and vanishing at once.
        AnimatedVisibility(state.address.isError) {
            ErrorText(text = fieldErrorMessage(state.address))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Country picker shows state.userData.country as it is, with no fallback label when that
        // value is empty.
        DatePickerField(
            modifier = Modifier.fillMaxWidth(),
            text = state.userData.country,
            onClick = DefaultOnCountryClick,
            enabled = state.isChecked,
            contentDescription = "Select Country"
        )
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = MaterialTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Insurance picker falls back to the company-name label when nothing is selected; unlike
        // marital status, its error appears as a separate ErrorText below.
        DatePickerField(
            modifier = Modifier.fillMaxWidth(),
            text = state.selectInsuranceCompanyName.value
                .ifEmpty { stringResource(R.string.vcp_insurance_company_name) },
            onClick = onInsuranceClick,
            enabled = true,
            contentDescription = "Insurance Company Selection"
        )
        // Appears only while the insurance selection is flagged as an error, and animates as that
        // flag changes.
        AnimatedVisibility(state.selectInsuranceCompanyName.isError) {
            ErrorText(text = fieldErrorMessage(state.selectInsuranceCompanyName))
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox has no text of its own; its label is the terms text beside it, and each
            // checked change is passed to onAgreeChange.
            TextCheckbox(
                text = "",
                checkListener = onAgreeChange,
                contentPadding = PaddingValues(start = 10.dp),
            )
            val text = stringResource(R.string.vcp_non_seha_agreeing_terms_and_conditions)
            // The link start offsets 16 and 41 index into the localized resource string, so
            // editing that string can move the links onto the wrong characters.
            TermsAndConditionsText(
                text = text,
                firstLinkStart = 16,
                secondLinkStart = 41,
                onSehaClick = {
                    onSehaChange("vcp_seha_screen")
                },
                onTermsClick = onTermsClick
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.weight(1f))
        // Next is disabled while state.isLoading is true and enabled otherwise; agreement and
        // field errors do not affect it here.
        FilledButton(
            text = stringResource(R.string.vcp_next),
            onClick = onNextClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading
        )
        Spacer(modifier = Modifier.height(28.dp))
    }

}

/**
 * Hosts the form inside a modal bottom sheet layout; the sheet starts hidden and shows
 * StateDialogContent built from the same dialog state the form receives as errorState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HealthCareFormScreen(
    modifier: Modifier = Modifier,
    viewModel: HealthCareFormViewModel,
    onCancel: () -> Unit = DefaultOnCancel,
    onFieldChanged: (String) -> Unit = DefaultOnFieldChange,
    onPhoneChanged: (String) -> Unit = DefaultOnPhoneChange,
    onSubmitted: () -> Unit = DefaultOnSubmitAction,
) {
    // Passes the State object rather than its value, so HealthCareFormContent reads the latest
    // emission of viewModel.formState whenever it recomposes.
    val formInputState = viewModel.formState.collectAsUiState()
    // Scope is tied to this composable and cancelled when it leaves the composition; it is passed
    // on to the form content.
    val scope = rememberCoroutineScope()
    // One MutableState shared by the sheet content and the form content, so both see the same
    // dialog type; null means none is set, which is the starting value.
    val dialogState = remember { mutableStateOf<HealthCareDialogType?>(null) }
    // Half-expanded is ruled out twice: skipHalfExpanded skips that stop, and SheetNotHalfExpanded
    // refuses any change to it.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = SheetNotHalfExpanded,
        skipHalfExpanded = true
    )
    ScreenContainer(modifier = modifier) {
        ModalBottomSheetContainer(
            sheetContent = { StateDialogContent(dialogState) },
            sheetState = sheetState,
        ) {
            // Arguments are passed by name: their order differs from the parameter order of
            // `HealthCareFormContent`.
            HealthCareFormContent(formState = formInputState,
                viewModel = viewModel,
                scope = scope,
                pagerState = sheetState,
                errorState = dialogState,
                onSubmitted = onPhoneChanged,
                onCancel = onCancel,
                onContinue = onSubmitted,
                onFieldChanged = onFieldChanged
            )
        }
    }
}
