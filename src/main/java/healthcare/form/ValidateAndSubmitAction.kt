/*
 * Checks the three required fields and, when all of them pass, builds a CreatePatientRequest from
 * the stored user data and the form inputs, then hands it on in serialised form. Validation writes
 * error state through the view model, while most request values come from the State passed in.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import androidx.compose.runtime.State
import app.common.PhoneNumberError
import app.model5.CreatePatientRequest
import app.util3.CommonHelpers
import healthcare.state.HealthCareState
import kotlinx.serialization.json.Json

/**
 * Validates the personal details form. Every blank required field is marked as an error;
 * when all of them are filled, the patient request is passed to [onSubmit] as a JSON string.
 */
class ValidateAndSubmitAction(
    private val viewModel: HealthCareFormViewModel,
    private val onSubmit: (String) -> Unit,
    private val formState: State<HealthCareState>,
) : () -> Unit {

    override fun invoke() {
        // Each check rereads st.value after the earlier updates and none of them returns early, so
        // every blank field is flagged in one pass.
        val st = viewModel.formState
        var isValid = true

        // isBlank treats whitespace-only input as empty.
        if (st.value.selectMaritalStatus.value.isBlank()) {
            st.update {
                copy(
                    selectMaritalStatus = selectMaritalStatus.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_MARITAL_STATUS
                    )
                )
            }
            isValid = false
        }
        if (st.value.address.value.isBlank()) {
            st.update {
                copy(
                    address = address.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_ADDRESS
                    )
                )
            }
            isValid = false
        }
        if (st.value.selectInsuranceCompanyName.value.isBlank()) {
            st.update {
                copy(
                    selectInsuranceCompanyName = selectInsuranceCompanyName.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_INSURANCE_COMPANY
                    )
                )
            }
            isValid = false
        }

        // Nothing is sent when any field failed; the error flags set above stay in the state.
        if (isValid) {
            val userData = formState.value.userData
            // A null Emirates ID is sent as an empty string.
            val emiratesIdNumber = userData.emiratesId ?: ""
            val firstName = userData.firstName
            val lastName = userData.lastName
            val fullName = userData.fullName
            val mobileNumber = userData.mobile
            val emailAddress = userData.email
            // A gender of "1" gives M; any other value, including null, gives F.
            val gender = if (userData.gender == "1") "M" else "F"
            // A missing birth date becomes an empty string; otherwise it is reformatted from the
            // yyyy-MM-dd pattern to MM/dd/yyyy.
            val dob = userData.birthDate?.let {
                CommonHelpers.convertDateFormat(
                    it, "yyyy-MM-dd", "MM/dd/yyyy"
                )
            } ?: ""
            // Marital status is read from the view model's state, not from formState; any value
            // not listed, such as Single, maps to S.
            val maritalStatus = when (viewModel.formState.value.selectMaritalStatus.value) {
                "Married" -> "M"
                "Divorced" -> "D"
                "Separated" -> "A"
                "Widowed" -> "W"
                else -> "S"
            }
            val language = formState.value.selectedLanguage
            // The address typed in the form goes into addType, while the other address parts come
            // from userData.
            val fullAddress = formState.value.address.value
            val addLine = userData.addressLine
            val addCity = userData.addressLine
            val addState = userData.addressArea
            val addCountry = userData.country

            val request = CreatePatientRequest(
                emiratesId = emiratesIdNumber,
                fName = firstName,
                lName = lastName,
                fullName = fullName,
                mobile = mobileNumber,
                email = emailAddress,
                gender = gender,
                dob = dob,
                maritalStatus = maritalStatus,
                languageCode = language,
                addType = fullAddress,
                addLine = addLine,
                addCity = addCity,
                addState = addState,
                addCountry = addCountry,
                insuranceCompanyName = formState.value.selectInsuranceCompanyName.value
            )
            // Encoded with the CreatePatientRequest serializer from kotlinx.serialization.
            val jsonEncoded = Json.encodeToString(
                CreatePatientRequest.serializer(), request
            )
            onSubmit(jsonEncoded)
        }
    }
}
