/*
 * Holds form state for patient health-care details: the user profile, text field states, insurance
 * details, and loading, error and checkbox flags.
 */
package healthcare.state

import app.common.TextFieldState
import app.health2.UserProfile
import app.model4.CreatePatientInsuranceDetails
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The address field takes its default from userData only at construction, so copy(userData = …)
 * keeps the existing address, and a null profile address gives empty text.
 */
data class HealthCareState(
    val userData: UserProfile = UserProfile(),
    val address: TextFieldState = TextFieldState(userData.address ?: ""),
    val selectMaritalStatus: TextFieldState = TextFieldState(),
    val selectInsuranceCompanyName: TextFieldState = TextFieldState(),
    val insuranceDetails: PersistentList<CreatePatientInsuranceDetails> = persistentListOf(),
    val selectedLanguage: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isChecked: Boolean = false,
    val enableFields: Boolean = false
)
