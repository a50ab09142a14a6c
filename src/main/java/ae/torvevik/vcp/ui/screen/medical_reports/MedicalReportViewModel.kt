/*
 * Backs the medical reports screen: it loads the patient's reports for the date range held in
 * reportsState and uploads a file against an order. Creation updates the patient id through
 * UpdatePatientIdCoroutine. getMedicalReports moves uploadState, read outside as hasReportState,
 * from Loading to Success or Failure and copies a successful list into reportsState. uploadReport
 * sets isZennomexAccessible, waits, saves the file, sends the outcome to the channel read as
 * uploadEventsFlow, then clears the flag.
 */
package ae.torvevik.vcp.ui.screen.medical_reports

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.FacilityStorageUseCase
import app.repository.impl.UserDataRepoAdapter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.Patient
import medical.report.MedicalReportState
import app.model5.MedicalReportsRequest
import result.Result
import state.LoadState
import app.storage.SessionSource
import token.TokenStore
import app.util4.CommonUtils.delayFor
import app.model5.MedicalReport
import app.persistent.PersistentList
import medicalreports.ui.UpdatePatientIdCoroutine

class MedicalReportViewModel(
    application: Application,
    private val reportRepository: FacilityStorageUseCase,
    userRepository: UserDataRepoAdapter,
    internal val vcpStorageRepo: SessionSource,
) : AndroidViewModel(application) {

    /**
     * Keeps the UserDataRepoAdapter argument but exposes it only as a TokenStore.
     */
    internal val userRepo: TokenStore = userRepository

    val reportsState: MutableStateFlow<MedicalReportState> = MutableStateFlow(MedicalReportState())
    private val uploadState: MutableStateFlow<LoadState<PersistentList<MedicalReport>>> = MutableStateFlow(LoadState.Loading)
    val hasReportState: StateFlow<LoadState<PersistentList<MedicalReport>>> = uploadState.asStateFlow()

    private val messageEventChannel = Channel<Any>()
    val uploadEventsFlow: Flow<Any> = messageEventChannel.receiveAsFlow()


    /**
     * Not awaited, so getMedicalReports may run before the patient id update completes.
     */
    init { viewModelScope.launch { UpdatePatientIdCoroutine(this@MedicalReportViewModel).updatePatientId() } }


     fun getMedicalReports(){
        viewModelScope.launch {
            // Reset to Loading first, so a repeat call shows loading again even after an earlier
            // Success or Failure.
            uploadState.value = LoadState.Loading
            // The safe call leaves patientId null when fetchStatus returns null, and the request
            // is still sent with it.
            val patientId = (vcpStorageRepo.fetchStatus())?.patientId
            val startDate =  reportsState.value.startDate
            val endDate =  reportsState.value.endDate
            val request = MedicalReportsRequest(patientId, startDate, endDate)
            when (val result = reportRepository.repo.loadItems(300,0 , request)){
                is Result.Success -> {
                    reportsState.update {
                        it.copy(
                            reportsList = result.value
                        )
                    }
                    uploadState.value = LoadState.Success(result.value)
                }
                is Result.Error -> {
                    // On failure the previous reportsList in reportsState is kept; only the load
                    // state changes.
                    uploadState.value = LoadState.Failure(result.exception)
                }
            }
        }
    }

    /**
     * A null message becomes the text "null" through toString(); the call also sets
     * isZennomexAccessible to false.
     */
    fun showError(e : Exception){
        reportsState.update {
            it.copy(isShowError = true, title = e.message.toString(), isZennomexAccessible = false)
        }
    }

    fun uploadReport() {
        viewModelScope.launch {
            reportsState.update {
                it.copy(
                    isZennomexAccessible = true
                )
            }
            // Waits two seconds with the flag already set before the file path is read.
            delayFor(
                duration = Duration.ofSeconds(2),
            )

            // The path is read after the delay, so a path changed during the wait is the one
            // uploaded.
            val file = File(reportsState.value.file)

            val result = reportRepository.repo.saveFile(file, reportsState.value.orderId)
            // The channel is rendezvous, so this suspends until the screen collects the result,
            // and the flag stays set until then.
            messageEventChannel.send(result)
            reportsState.update {
                it.copy(
                    isZennomexAccessible = false
                )
            }
        }
    }

}
