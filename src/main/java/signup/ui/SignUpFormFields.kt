/*
 * Renders the sign-up form without state of its own: every value comes from SignUpState and every
 * edit or tap leaves through an action, so validation and state changes happen elsewhere. Which
 * fields appear and which can be edited depends on the auth type and flags in the state: UAE Pass
 * swaps the phone editor and locks the identification field, and the emirate picker appears only
 * while residence selection is on. Three private helpers keep the fields alike: errorText builds
 * the supporting text, PickerField turns a read-only field into a button, and CheckRow pairs a box
 * with its label.
 */
package signup.ui

import ae.torvevik.pura.R
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import api.request.AuthProvider
import app.buttons.PrimaryButton
import app.common.PhoneNumberError
import app.common.TextFieldState
import app.coroutine.state.MiscUtils
import app.signup.SignUpState
import app.ui2.CountryPhoneField

/**
 * The sign-up form: name, email, phone, date of birth, country (with the emirate when the country
 * is the UAE), nationality, the identification number, the privacy and terms check boxes and the
 * submit button. Every field shows [state]'s value and error; edits and taps go to the given
 * actions. A UAE Pass sign-up edits the phone as plain text ([onPhoneNumberChange]), since its
 * validity is only checked for NORMAL sign-ups; otherwise the country-code phone field reports
 * code, number and validity to [onPhoneChange]. [onOpenTerms] opens the terms text and
 * [onCancel] leaves the form.
 */
@Composable
internal fun SignUpFormFields(
    modifier: Modifier,
    state: SignUpState,
    onFullNameChange: UpdateFullNameAction,
    onEmailChange: UpdateEmailAction,
    onPhoneChange: UpdatePhoneNumberAction,
    onCountryClick: () -> Unit,
    onDateOfBirthClick: SetTrueFlagAction,
    onNationalityClick: () -> Unit,
    onEmirateClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onPrivacyChange: SetConsentAction,
    onTermsChange: SetTermsAcceptedAction,
    onSubmit: SubmitSignUpAction,
    onOpenTerms: () -> Unit,
    onCancel: () -> Unit,
    onIdentificationChange: UpdateIdentificationAction,
) {
    // spacedBy sets the gap between children, so fields that the branches below leave out take no
    // space of their own.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Editable only while state.isEnableFields is true; the message below it shows only when
        // errorText finds both the error flag and a message other than NONE.
        OutlinedTextField(
            value = state.fullName.value,
            onValueChange = { onFullNameChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isEnableFields,
            label = { Text(stringResource(R.string.vcp_your_full_name)) },
            isError = state.fullName.isError,
            supportingText = errorText(state.fullName),
            singleLine = true,
        )
        // The Email keyboard type only picks the soft keyboard; it does not check the text typed.
        OutlinedTextField(
            value = state.email.value,
            onValueChange = { onEmailChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isEnableFields,
            label = { Text(stringResource(R.string.pura_email)) },
            isError = state.email.isError,
            supportingText = errorText(state.email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        // Unlike the name and email fields, the UAE Pass phone field sets no enabled flag, so it
        // stays editable even while isEnableFields is false.
        if (state.authType == AuthProvider.UAE_PASS) {
            OutlinedTextField(
                value = state.phoneNumber.value,
                onValueChange = onPhoneNumberChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.pura_phone_number)) },
                isError = state.phoneNumber.isError,
                supportingText = errorText(state.phoneNumber),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
        } else {
            // Remembered per onPhoneChange, so the wrapper is built again only when that action
            // changes, not on every recomposition; it takes the code and number as a pair plus the
            // validity and hands all three to onPhoneChange.
            val logger = remember(onPhoneChange) { ValueChangeLogger { code, number, valid -> onPhoneChange(code, number, valid) } }
            // The field reports number then code; validity is isGlobalPhoneNumber on the two
            // joined, so "+971" and "501234567" are checked as "+971501234567". That checks only
            // that the characters form a dialable pattern, not that the number exists.
            CountryPhoneField(
                onValueChange = { number, code -> logger(code to number, PhoneNumberUtils.isGlobalPhoneNumber(code + number)) },
                modifier = Modifier.fillMaxWidth(),
                value = state.phoneNumber.value,
                dialCodeValue = state.phoneNumberCode.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                shape = RoundedCornerShape(8),
                isError = state.phoneNumber.isError,
            )
            // CountryPhoneField is given no supporting text here, so the same error text is drawn
            // under it; a null from errorText draws nothing.
            errorText(state.phoneNumber)?.invoke()
        }
        // The date of birth is chosen through onDateOfBirthClick instead of typed, since
        // PickerField is read-only; its own TextFieldState feeds the error.
        PickerField(
            value = state.dob.value,
            label = stringResource(R.string.vcp_date_of_birth),
            error = state.dob,
            onClick = { onDateOfBirthClick() },
        )
        // A country selection keeps its own error fields, so a TextFieldState is built here only
        // to feed the outline and errorText.
        PickerField(
            value = state.selectedCountry.countryName,
            label = stringResource(R.string.select_country),
            error = TextFieldState(invalidMessage = state.selectedCountry.invalidMessage, isError = state.selectedCountry.isError),
            onClick = onCountryClick,
        )
        // Shown only while isEnableResidenceSelection is set; while it is hidden, the emirate's
        // error cannot be seen either.
        if (state.isEnableResidenceSelection) {
            PickerField(
                value = state.selectedEmirates.name,
                label = stringResource(R.string.united_arab_emirates),
                error = TextFieldState(invalidMessage = state.selectedEmirates.invalidMessage, isError = state.selectedEmirates.isError),
                onClick = onEmirateClick,
            )
        }
        PickerField(
            value = state.selectedNationality.countryName,
            label = stringResource(R.string.pura_your_select_nationality),
            error = TextFieldState(invalidMessage = state.selectedNationality.invalidMessage, isError = state.selectedNationality.isError),
            onClick = onNationalityClick,
        )
        // Typed for a sign-up with the app's own account; a UAE Pass sign-up brings it.
        OutlinedTextField(
            value = state.identificationNo.value,
            onValueChange = { onIdentificationChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.authType == AuthProvider.NORMAL,
            label = { Text(stringResource(R.string.coreui_eid)) },
            isError = state.identificationNo.isError,
            supportingText = errorText(state.identificationNo),
            singleLine = true,
        )
        // Either box turns red on its own error or on the shared isTermsPrivacyError, so one flag
        // can mark both boxes.
        CheckRow(
            checked = state.isPrivacyChecked,
            isError = state.isPrivacyError || state.isTermsPrivacyError,
            label = stringResource(R.string.pura_privacy_policy),
            onCheckedChange = { onPrivacyChange(it) },
            onLabelClick = null,
        )
        // Only the terms label opens a text; the privacy row passes null, so its label stays
        // plain.
        CheckRow(
            checked = state.isTermsChecked,
            isError = state.isTermsError || state.isTermsPrivacyError,
            label = stringResource(R.string.pura_terms_and_conditions),
            onCheckedChange = { onTermsChange(it) },
            onLabelClick = onOpenTerms,
        )
        // Shown only while isSignUpError is set; a null message renders as empty text.
        if (state.isSignUpError) {
            Text(state.signUpError.orEmpty(), color = MaterialTheme.colorScheme.error)
        }
        // Disabled while state.isLoading is true, so a tap cannot submit again while a request
        // runs.
        PrimaryButton.drawPrimaryButton(
            text = stringResource(R.string.pura_submit),
            onClick = { onSubmit() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
        )
        // align comes from the Column's scope and centres only this button, since the column
        // itself sets no horizontal alignment.
        TextButton(onClick = onCancel, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.coreui_cancel))
        }
    }
}

/** The field's validation message as supporting text, or null while the field is not in error. */
private fun errorText(field: TextFieldState): (@Composable () -> Unit)? =
    if (field.isError && field.invalidMessage != PhoneNumberError.NONE) {
        { Text(MiscUtils.validationErrorText(field), color = MaterialTheme.colorScheme.error) }
    } else null

/** A read-only field that opens a picker (sheet or dialog) when tapped anywhere on it. */
@Composable
private fun PickerField(value: String, label: String, error: TextFieldState, onClick: () -> Unit) {
    // The Box lets a clickable layer sit over the text field.
    Box(modifier = Modifier.fillMaxWidth()) {
        // readOnly with an empty onValueChange keeps the shown text equal to value; it changes
        // only when the picker's result reaches the state.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            isError = error.isError,
            supportingText = errorText(error),
            singleLine = true,
        )
        // Over the field, so the tap opens the picker instead of focusing the text.
        Box(modifier = Modifier.matchParentSize().clickable(onClick = onClick))
    }
}

/** A check box with its label; a label with [onLabelClick] opens that text when tapped. */
@Composable
private fun CheckRow(
    checked: Boolean,
    isError: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
    onLabelClick: (() -> Unit)?,
) {
    // The row stores nothing, so a box stays as drawn until the caller's state changes its checked
    // value.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The box reports the new checked value; the caller's action decides whether it is kept.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        // In error the label takes the theme's error colour; with a null onLabelClick it gets no
        // click handler at all.
        Text(
            text = label,
            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            modifier = if (onLabelClick != null) Modifier.clickable(onClick = onLabelClick) else Modifier,
        )
    }
}
