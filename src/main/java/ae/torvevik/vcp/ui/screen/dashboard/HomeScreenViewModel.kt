/*
 * Holds the home dashboard's state: a HomeUiState in _uiState plus four lists, each a LoadState
 * that starts at Loading. The lists are exposed read-only as upcomingAppointments, specialities,
 * appointmentHistory and clinicalReportMenuItems. loadHomeData hands the view model to
 * RefreshPageJob in viewModelScope. That job can write through the public filterA to filterD and
 * uiState, since only the getters narrow the lists to StateFlow. The dismiss, clear and reset
 * methods each flip one flag in HomeUiState.
 */
package ae.torvevik.vcp.ui.screen.dashboard

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import app.auth.SessionStore
import app.collections.asPersistentList
import app.data.AppointmentUseCases
import app.data.GetPhysicianUseCase
import app.data.remote.ListPageSource
import app.data.remote.ListSource
import app.data.remote.StatusSource
import app.data.remote.SyncCallbacks
import app.data.remote.SyncSource
import app.model.Appointment2
import app.model.Physician
import app.model4.ClinicalReportMenu
import app.model4.Speciality
import app.persistent.PersistentList
import app.repository.impl.UserDataRepoAdapter
import app.storage.SessionSource
import home.HomeUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.dashboard.RefreshPageJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.LoadState

class HomeScreenViewModel(
    application: Application,
    val lookUpRepo: ListSource,
    val specialityRepo: ListPageSource,
    getPhysicianUseCase: GetPhysicianUseCase,
    val userRepo: AppointmentUseCases,
    val vcpStorageRepo: SessionSource,
    val vcpUpdateVCPStorageRepo: SyncCallbacks,
    val physicianRepo: SyncSource,
    val vcpAuthRepo: StatusSource,
    val profileRepo: UserDataRepoAdapter,
    val userRepository: SessionStore

) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(HomeUiState())

    /**
     * Mutable holders behind the read-only getters below: filterA backs upcomingAppointments,
     * filterB specialities, filterC appointmentHistory and filterD clinicalReportMenuItems.
     */
    val filterA = MutableStateFlow<LoadState<PersistentList<Appointment2>>>(LoadState.Loading)
    val filterB = MutableStateFlow<LoadState<PersistentList<Speciality>>>(LoadState.Loading)
    val filterC = MutableStateFlow<LoadState<PersistentList<Appointment2>>>(LoadState.Loading)
    val filterD = MutableStateFlow<LoadState<PersistentList<ClinicalReportMenu>>>(LoadState.Loading)


    /**
     * No buffer: a send waits until navigationEvents is collected, and each value goes to only one
     * collector.
     */
    private val _events = Channel<Any>()



    /**
     * Builds a new list in which every appointment whose physician has this physician's id gets a
     * physician copy with isLiked set to isFav, while all other appointments stay as they are. For
     * example, marking physician 7 updates each appointment with physician 7, however many there
     * are.
     */
    fun withUpdatedSelection(
        list: PersistentList<Appointment2>,
        physician: Physician,
        isFav: Boolean
    ): PersistentList<Appointment2> =
        list.map { appointment ->
            if (appointment.physician.physicianId == physician.physicianId) {
                appointment.copy(
                    physician = appointment.physician.copy(
                        isLiked = isFav
                    )
                )
            } else appointment
        }.asPersistentList()


    // CLEAR FILTERS
    fun clearFilters() {
        // Changes only appliedFilters, keeping every other field of the state.
        _uiState.update {
            it.copy(
                appliedFilters = false
            )
        }
    }

    // RESET SEARCH
    fun resetSearch() {
        _uiState.update {
            it.copy(
                allForUser = false
            )
        }
    }

    /**
     * Read once when the view model is built; Settings.Secure.getString can return null.
     */
    val deviceId = Settings.Secure.getString(
        application.applicationContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    /** The screen's state; the jobs of app.dashboard update it. */
    val uiState: MutableStateFlow<HomeUiState> get() = _uiState

    /** Results sent by the pharmacy login (VcpToZennomexLoginJob). */
    val events: Channel<Any> get() = _events

    /** Each result of the pharmacy login, for the screen to move on. */
    val navigationEvents: Flow<Any> get() = _events.receiveAsFlow()

    /**
     * The screen collects these read-only views, while writers go through the filter fields.
     */
    val upcomingAppointments: StateFlow<LoadState<PersistentList<Appointment2>>> get() = filterA
    val specialities: StateFlow<LoadState<PersistentList<Speciality>>> get() = filterB
    val appointmentHistory: StateFlow<LoadState<PersistentList<Appointment2>>> get() = filterC
    val clinicalReportMenuItems: StateFlow<LoadState<PersistentList<ClinicalReportMenu>>> get() = filterD

    /** Loads the home's lists (RefreshPageJob), in viewModelScope. */
    fun loadHomeData() {
        viewModelScope.launch { RefreshPageJob(this@HomeScreenViewModel)() }
    }

    /**
     * Each dismiss clears only its own flag and leaves the rest of HomeUiState as is.
     */
    fun dismissErrorDialog() = _uiState.update { it.copy(showErrorDialog = false) }

    fun dismissNoPrescriptionsDialog() = _uiState.update { it.copy(showNoPrescriptionsDialog = false) }

    fun dismissComingSoonDialog() = _uiState.update { it.copy(showComingSoonDialog = false) }
}
