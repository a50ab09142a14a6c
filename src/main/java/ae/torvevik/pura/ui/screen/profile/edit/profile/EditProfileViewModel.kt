/*
 * Backs a profile edit form whose fields, error flags and loading flag all live in one SignUpState
 * flow. On creation four loading routines start in the view model scope. The screen picks a
 * country and nationality through the select methods, then calls edit. edit runs validate, which
 * flags every bad field. Only when every check passes does edit build an update request from the
 * state and the stored user profile. The request's outcome is sent through a channel for the UI to
 * collect.
 */
package ae.torvevik.pura.ui.screen.profile.edit.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.persistent.PersistentList
import com.onesignal.o0_2
import app.common.Country
import app.common.Emirate
import app.common.PhoneNumberError.INVALID_COUNTRY
import app.common.PhoneNumberError.INVALID_EMAIL
import app.common.PhoneNumberError.INVALID_EMIRATES_ID
import app.common.PhoneNumberError.INVALID_FULL_NAME
import app.common.PhoneNumberError.INVALID_NATIONALITY
import app.common.PhoneNumberError.INVALID_NICK_NAME
import app.common.PhoneNumberError.INVALID_PASSPORT
import app.profile.edit.ConfigureUserDataEffect
import app.profile.edit.loadEmirates
import app.profile.edit.LoadCountryListEffect
import app.profile.edit.updateUserData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.health.repo.RecordRepository
import profile.update.UpdateProfile as UpdateProfileRequest
import result.Result
import app.signup.SignUpState
import state.LoadState
import domain.usecase.user.UpdateProfileUseCase
import domain.usecase.user.UserRepoHolder
import validation.EmailValidator

/**
 * ViewModel backing the edit profile screen.
 */
class EditProfileViewModel(
    internal val application: Application,
    private val emailValidator: EmailValidator,
    internal val authRepo: RecordRepository,
    internal val profileRepository: UpdateProfileUseCase,
    private val remoteDataSource: UserRepoHolder,
    internal val userRepository: SessionStore
) : ViewModel() {

    /* ---------------------------------------------------------------
     * Public state holders
     * --------------------------------------------------------------*/

    var pendingText: String? = null

    val _pendingPhone = MutableStateFlow<String?>(null)
    /**
     * This is the fallback display name for edit when no name is passed in; if both are null, the
     * request carries an empty string.
     */
    val _pendingName = MutableStateFlow<String?>(null)

    /** The path of the cropped picture the user picked; set, the save uploads it first. */
    var cachedName: String? = null

    /** The picture upload: Loading while it runs, then its outcome; null before any. */
    val pendingPhone = MutableStateFlow<LoadState<Unit>?>(null)

    /**
     * validate writes field errors here, and edit reads every form value for the request from
     * here.
     */
    val uiState: MutableStateFlow<SignUpState> = MutableStateFlow(SignUpState())

    /** Results of profile updates, delivered to the UI. */
    val eventChannel: Channel<Result<Any>> = Channel()

    /**
     * Both lists start as Loading, so the screen shows a loading state until a result is set.
     */
    val countriesState = MutableStateFlow<LoadState<PersistentList<Country>>>(LoadState.Loading)
    val dialCodesState = MutableStateFlow<LoadState<PersistentList<Emirate>>>(LoadState.Loading)

    /* ---------------------------------------------------------------
     *  Coroutine initialisation
     * --------------------------------------------------------------*/
    init {
        // Each routine runs in its own coroutine, so they run with no set order among them. All of
        // them are cancelled when the view model is cleared.
        viewModelScope.launch { updateUserData() }
        viewModelScope.launch { ConfigureUserDataEffect() }
        viewModelScope.launch { LoadCountryListEffect() }
        viewModelScope.launch { loadEmirates() }
    }

    /* ---------------------------------------------------------------
     *  Public actions
     * --------------------------------------------------------------*/

    fun selectCountry(selectedCountry: Country) {
        // isUAE is true only for ISO code "AE"; validate uses it to choose between the Emirates ID
        // checks and the passport checks.
        uiState.update { it.copy(selectedCountry = selectedCountry, isUAE = selectedCountry.countryISOCode == "AE") }
        // identificationType follows the same test: 1 for "AE", 2 otherwise. edit strips dashes
        // only for type 1, so choosing the country here keeps the two flags in agreement.
        uiState.update { it.copy(identificationType = if (selectedCountry.countryISOCode == "AE") 1 else 2) }
    }

    fun selectNationality(selectedCountry: Country) {
        uiState.update { it.copy(selectedNationality = selectedCountry) }
    }

    fun edit(fName: String? = null) {
        // An invalid form returns here before any coroutine starts, so isLoading is never set and
        // only the error flags from validate change.
        if (!validate()) return
        viewModelScope.launch {
            var identificationNo = ""
            uiState.update { it.copy(isLoading = true) }
            // An Emirates ID loses its dashes, so 784-1990-1234567-1 is sent as 784199012345671; a
            // passport number is sent as typed.
            if (uiState.value.identificationType == 1) {
                identificationNo = uiState.value.identificationNo.value.replace("-", "")
            } else {
                identificationNo = uiState.value.identificationNo.value
            }
            // The stored profile supplies age, height and weight, all null when no user is stored.
            // Height and weight are truncated, so 175.9 cm is sent as 175.
            val prefUserProfile = remoteDataSource.localUserRepo.getUser()
            // A gender string that is not a number goes out as null. A blank nationality or
            // country ISO code also goes out as null rather than empty.
            val request = UpdateProfileRequest(
                dob = o0_2.L(uiState.value.dob.value),
                gender = uiState.value.gender.toIntOrNull(),
                fullName = uiState.value.fullName.value,
                nickName = uiState.value.nickName.value,
                age = prefUserProfile?.age,
                height = prefUserProfile?.heightCm?.toInt(),
                isHeightFeet = prefUserProfile?.let { false }, // the stored height is in centimetres
                isWeightPound = prefUserProfile?.let { false }, // the stored weight is in kilograms
                identificationNo = identificationNo,
                identificationType = uiState.value.identificationType,
                nationality = uiState.value.selectedNationality.countryISOCode.ifBlank { null },
                displayName = fName ?: (_pendingName.value ?: ""),
                country = uiState.value.selectedCountry.countryISOCode.ifBlank { null },
                weight = prefUserProfile?.weightKg?.toInt()
            )

            // The channel has no buffer, so send suspends until the UI receives the result, and
            // isLoading stays true until then.
            when (val res = profileRepository.updateNationality(request)) {
                is Result.Error -> eventChannel.send(Result.Error(res.exception))
                is Result.Success -> eventChannel.send(Result.Success(res.value))
            }
            uiState.update { it.copy(isLoading = false) }
        }
    }

    /* ---------------------------------------------------------------
     *  Validation
     * --------------------------------------------------------------*/
    fun validate(): Boolean {
        // Every check runs even after one fails, so all bad fields are flagged in one pass; a
        // single failure makes the result false.
        var valid = true

        if (uiState.value.fullName.value.isBlank()) {
            valid = false
            uiState.update {
                it.copy(
                    fullName = it.fullName.copy(
                        isError = true,
                        invalidMessage = INVALID_FULL_NAME
                    )
                )
            }
        }

        if (uiState.value.nickName.value.isBlank()) {
            valid = false
            uiState.update {
                it.copy(
                    nickName = it.nickName.copy(
                        isError = true,
                        invalidMessage = INVALID_NICK_NAME
                    )
                )
            }
        }

        if (!emailValidator.isValid(uiState.value.email.value)) {
            valid = false
            uiState.update {
                it.copy(
                    email = it.email.copy(
                        isError = true,
                        invalidMessage = INVALID_EMAIL
                    )
                )
            }
        }

        // The country is tested by its name, but the nationality is tested by its ISO code.
        if (uiState.value.selectedCountry.countryName.isBlank()) {
            valid = false
            uiState.update { it.copy(selectedCountry = it.selectedCountry.copy(isError = true, invalidMessage = INVALID_COUNTRY)) }
        }

        if (uiState.value.selectedNationality.countryISOCode.isBlank()) {
            valid = false
            uiState.update { it.copy(selectedNationality = it.selectedNationality.copy(isError = true, invalidMessage = INVALID_NATIONALITY)) }
        }

        // A blank ID also fails the format checks below them, and those set the same message
        // again, so the final message does not change.
        if (uiState.value.identificationNo.value.isBlank()) {
            valid = false
            uiState.update {
                it.copy(
                    identificationNo = it.identificationNo.copy(
                        isError = true,
                        invalidMessage = if (uiState.value.isUAE) INVALID_EMIRATES_ID else INVALID_PASSPORT
                    )
                )
            }
        }

        // Only the length test uses the dash-free value. The 784 prefix is checked on the raw
        // text, which still begins with 784 when typed with dashes.
        val id = uiState.value.identificationNo.value.replace("-", "")

        // An Emirates ID starts with 784 and has 15 digits once the dashes are removed
        if (uiState.value.isUAE && (!uiState.value.identificationNo.value.startsWith(
                "784"
            ) || id.length != 15)
        ) {
            valid = false
            uiState.update {
                it.copy(
                    identificationNo = it.identificationNo.copy(
                        isError = true,
                        invalidMessage = INVALID_EMIRATES_ID
                    )
                )
            }
        }

        // A passport must be 6 to 10 characters as typed: "A1234" (5) fails and "AB123456" (8)
        // passes.
        if (!uiState.value.isUAE) {
            val pass = uiState.value.identificationNo.value
            if (pass.length !in 6..10) {
                valid = false
                uiState.update {
                    it.copy(
                        identificationNo = it.identificationNo.copy(
                            isError = true,
                            invalidMessage = INVALID_PASSPORT
                        )
                    )
                }
            }
        }

        return valid
    }
}
