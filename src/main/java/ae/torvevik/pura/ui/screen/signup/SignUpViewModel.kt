/*
 * Holds the sign-up form state and seeds it at construction with the +971 dialing code, a default
 * country and enabled fields. Status events, errors and navigation each reach the screen through
 * an unbuffered channel exposed as a flow. The two list flows start at Loading, and nothing in
 * this class moves them on. The routing use case is also exposed under a second name.
 */
package ae.torvevik.pura.ui.screen.signup

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.auth.SessionStore
import app.common.Country
import app.common.Emirate
import app.persistent.PersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.health.repo.RecordRepository
import app.signup.SignUpState
import state.LoadState
import app.usecase.SignUpUseCase
import validation.EmailValidator
import app.usecase.validation.ValidateSignUpFlowUseCase

class SignUpViewModel(val context: Context,
                      val signUpRepository: EmailValidator,
                      application: Application,
                      val tokenStore: SignUpUseCase,
                      val authRepo: RecordRepository,
                      val localUserRepository: SessionStore,
                      val userStore: ValidateSignUpFlowUseCase) : AndroidViewModel(application) {
    private val _uiState: MutableStateFlow<SignUpState> = MutableStateFlow(SignUpState())
    /** The form state; the screen's field actions update it in place. */
    val uiState: MutableStateFlow<SignUpState> get() = _uiState

    internal val eventChannel: Channel<app.navigation2.Screen.SignUp.SignUpStatus> = Channel()
    val event = eventChannel.receiveAsFlow()

    internal val errorChannel: Channel<UiError> = Channel()
    val error = errorChannel.receiveAsFlow()

    /**
     * Starts at Loading and is never changed here, so the screen waits on it until other code sets
     * a value.
     */
    val selectedCountry: MutableStateFlow<LoadState<PersistentList<Country>>> = MutableStateFlow(LoadState.Loading)

    val pendingCountry:  MutableStateFlow<LoadState<PersistentList<Emirate>>> = MutableStateFlow(LoadState.Loading)

    internal val navChannel: Channel<IWhoNavigation> = Channel()
    val navigation = navChannel.receiveAsFlow()

    /** The routing use case, which picks the screen the navigation channel sends. */
    internal val nextDestinationResolver: ValidateSignUpFlowUseCase get() = userStore

    init {
        // Initialize with default UAE country code
        _uiState.update { currentState ->
            currentState.copy(phoneNumberCode = currentState.phoneNumberCode.copy(value = "+971"))
        }

        // Create and set default country
        val defaultCountry = Country(
            id = "UAE",
            countryName = "United Arab Emirates",
            nameArabic = "\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0645\u062a\u062d\u062f\u0629",
            countryISOCode = "AE"
        )
        // A second update after the dialing code: it keeps that change and adds the country and
        // the enabled flag, so the fields open with a country already chosen.
        _uiState.update { currentState ->
            currentState.copy(
                selectedCountry = defaultCountry,
                isEnableFields = true
            )
        }
    }

}
