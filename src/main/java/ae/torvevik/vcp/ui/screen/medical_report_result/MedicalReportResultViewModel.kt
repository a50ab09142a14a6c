/*
 * Backs the medical report result screen. Creation launches two coroutines that build
 * UpdatePatientIdCoroutine and MedicalReportResultInitCoroutine around this view model and invoke
 * them, reaching repositories and flows through its internal members. resultState carries screen
 * state, reportState the report load from Loading, and one-off messages pass through a channel
 * read as reportEventsFlow.
 */
package ae.torvevik.vcp.ui.screen.medical_report_result

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.data.FacilityStorageUseCase
import app.repository.impl.UserDataRepoAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import medical.report.MedicalReportState
import state.LoadState
import app.storage.SessionSource
import token.TokenStore
import app.medicalreport.MedicalReportResultInitCoroutine
import app.medicalreport.UpdatePatientIdCoroutine
import app.model5.MedicalReportDetail

class MedicalReportResultViewModel(
    internal val reportRepository: FacilityStorageUseCase,
    appointmentRepository: UserDataRepoAdapter,
    internal val userRepository: SessionStore,
    internal val vcpStorageRepo: SessionSource,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Keeps the UserDataRepoAdapter argument but exposes it only through its TokenStore type.
     */
    internal val appointmentRepository: TokenStore = appointmentRepository

    val resultState: MutableStateFlow<MedicalReportState> = MutableStateFlow(MedicalReportState())
    val reportState: MutableStateFlow<LoadState<MedicalReportDetail>> = MutableStateFlow(LoadState.Loading)

    /**
     * A rendezvous channel: a send suspends until a collector of reportEventsFlow takes the value,
     * and each value reaches one collector.
     */
    internal val messageEventChannel = Channel<Any>()
    val reportEventsFlow: Flow<Any> = messageEventChannel.receiveAsFlow()


    /**
     * The two launches run concurrently, so neither may rely on the other having finished.
     */
    init {
        viewModelScope.launch {
            UpdatePatientIdCoroutine(this@MedicalReportResultViewModel)()
        }
        viewModelScope.launch {
            MedicalReportResultInitCoroutine(this@MedicalReportResultViewModel)()
        }

    }

}
