/*
 * Holds the prescriptions screen state. On creation it loads the signed-in patient's prescriptions
 * into prescriptionsUiState and records whether the user is logged in on prescriptionsState. The
 * accept and email actions run coroutines that receive this view model, so they can reach its
 * repositories and flows.
 */
package ae.torvevik.zennomex.ui.screen.prescriptions

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.model2.Address
import app.model2.Prescription
import app.model2.PrescriptionMain
import app.prescriptions.coroutines.AcceptMedicationCoroutine
import app.prescriptions.coroutines.emailPrescriptionCoroutine

import repository.AddressRepository
import repository.OrderRepository
import repository.PrescriptionRepository

import result.Result

import app.auth.SessionStore

import state.LoadState

import uistate.PrescriptionScreenState

class PrescriptionsScreenViewModel(
    application: Application,
    val prescriptionsRepo: PrescriptionRepository,
    val addressRepo: AddressRepository,
    val userRepository: SessionStore,
    val orderRepo: OrderRepository
) : AndroidViewModel(application) {

    // ── State ─────────────────────────────────────────────────────────────────
    val prescriptionsState =
        MutableStateFlow(PrescriptionScreenState())

    /**
     * Starts as Loading so the screen shows progress before the first fetch finishes.
     */
    val prescriptionsUiState = MutableStateFlow<LoadState<PrescriptionMain>>(LoadState.Loading)

    val ordersUiState = MutableStateFlow<LoadState<Any>>(LoadState.Loading)


    // ── Events ────────────────────────────────────────────────────────────────
    val stateEvents = Channel<PrescriptionContract.Event>()
    /**
     * With the default Channel capacity, each send waits until a collector receives it, so each
     * event reaches one receiver once.
     */
    val navigationEvents = Channel<PrescriptionContract.Effect>()

    /**
     * The fetch and the login check run as two separate coroutines, so the order in which they
     * finish is not fixed.
     */
    init {
        fetchPrescriptions()
        viewModelScope.launch {
            prescriptionsState.update { it.copy(isLoggedIn = userRepository.isLoggedIn()) }
        }
    }

    /** Accepts the prescription's medication for delivery to [address]; the answer comes on [stateEvents]. */
    fun acceptMedication(prescription: Prescription, address: Address) {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { AcceptMedicationCoroutine(this@PrescriptionsScreenViewModel, prescription, address) }
    }

    /** E-mails the prescription to the user; the answer comes on [navigationEvents]. */
    fun emailPrescription(prescription: Prescription) {
        viewModelScope.launch { emailPrescriptionCoroutine(this@PrescriptionsScreenViewModel, prescription) }
    }

    fun fetchPrescriptions() {
        viewModelScope.launch {

            // Reset on every call, so a retry after a Failure shows progress again.
            prescriptionsUiState.value = LoadState.Loading

            // With no stored user the id is an empty string, and the request is still made.
            val patientId = userRepository.getUser()?.identificationNo ?: ""

            // A Success stores the prescriptions, and an Error stores its exception as a Failure.
            when (val result = prescriptionsRepo.getPrescriptions(patientId)) {
                is Result.Success -> {
                    prescriptionsUiState.value = LoadState.Success(result.value)
                }

                is Result.Error -> {
                    prescriptionsUiState.value = LoadState.Failure(result.exception)
                }
            }
        }
    }
}
