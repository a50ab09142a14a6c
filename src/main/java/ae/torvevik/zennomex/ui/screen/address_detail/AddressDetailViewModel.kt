package ae.torvevik.zennomex.ui.screen.address_detail

import app.addressdetail.CitiesLoader
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import b1.ScreenState
import app.auth.SessionStore
import state.LoadState
import app.repository.LanguageRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m0.AddressRepository
import app.common.PhoneNumberError
import app.model2.AddressType
import app.model2.CityListItem
import app.persistent.PersistentList
import result.Result

/**
 * Holds the address form state and validates the address and city fields before saving.
 */
class AddressDetailViewModel(
    application: Application,
    val repo: AddressRepository,
    val userRepository: SessionStore,
    languageRepository: LanguageRepository
) : AndroidViewModel(application) {

    val _uiState = MutableStateFlow(ScreenState())
    val _loadState = MutableStateFlow<LoadState<List<AddressType>>>(LoadState.Loading)
    val _saveState = MutableStateFlow<LoadState<PersistentList<CityListItem>>>(LoadState.Loading)

    /**
     * Unbuffered channel exposed with receiveAsFlow: each event reaches only one collector, and a
     * send waits until someone collects it.
     */
    private val _navigationEvents = Channel<Unit>()
    val navigation = _navigationEvents.receiveAsFlow()

    /** The answers to adding an address type, for the screen's event collector. */
    val navigationEvents = Channel<Result<app.health2.MessageModel>>()
    val navigationFlow = navigationEvents.receiveAsFlow()

    private val _toasts = Channel<String>()
    val toast = _toasts.receiveAsFlow()

    private val _errors = Channel<String>()
    val error = _errors.receiveAsFlow()


    init {
        viewModelScope.launch {
            CitiesLoader(this@AddressDetailViewModel)
        }
    }


    /**
     * Clears only the saved flag; field values and field errors are kept.
     */
    fun resetState() {
        _uiState.update {
            it.copy(
                isSaved = false
            )
        }
    }

    /**
     * Marks a search as running whenever the query changes, even when the query is empty.
     */
    fun setSearchQuery(query: String) {
        _uiState.update {
            it.copy(
                searchQuery = query,
                searching = true
            )
        }
    }

    /**
     * Both checks always run, so a blank address and a blank city are flagged together.
     * Whitespace-only input counts as blank. Returns false if either field is blank.
     */
    fun validateInputs(): Boolean {
        var valid = true
        if (_uiState.value.firstField.value.isBlank()) {
            valid = false
            _uiState.update {
                it.copy(
                    firstField = it.firstField.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_ADDRESS
                    )
                )
            }
        }
        if (_uiState.value.cityName.value.isBlank()) {
            valid = false
            _uiState.update {
                it.copy(
                    cityName = it.cityName.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_CITY

                    )
                )
            }
        }

        return valid
    }

    /** The form, under the name the form's helpers use. */
    val uiState get() = _uiState

    /** The address types the form offers. */
    val loadState get() = _loadState

    /** The cities the form offers. */
    val saveState get() = _saveState

    /** The result of each save, for the screen to act on (leave, or show the error). */
    val toastEvents = Channel<Result<*>>()
    val toastFlow = toastEvents.receiveAsFlow()

    /** The result of a delete, for the screen to leave on success or show the error. */
    val errorEvents = Channel<Result<*>>()
    val errorFlow = errorEvents.receiveAsFlow()
}
