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
import app.persistent.PersistentList
import app.repository.impl.UserDataRepoAdapter
import app.storage.SessionSource
import home.HomeUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.LoadState

class HomeScreenViewModel(
    application: Application,
    private val lookUpRepo: ListSource,
    private val specialityRepo: ListPageSource,
    getPhysicianUseCase: GetPhysicianUseCase,
    private val userRepo: AppointmentUseCases,
    private val vcpStorageRepo: SessionSource,
    private val vcpUpdateVCPStorageRepo: SyncCallbacks,
    private val physicianRepo: SyncSource,
    private val vcpAuthRepo: StatusSource,
    private val profileRepo: UserDataRepoAdapter,
    private val userRepository: SessionStore

) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(HomeUiState())

    /**
     * Each filter has its own flow and starts as Loading, independently of the others.
     */
    val filterA = MutableStateFlow<LoadState>(LoadState.Loading)
    val filterB = MutableStateFlow<LoadState>(LoadState.Loading)
    val filterC = MutableStateFlow<LoadState>(LoadState.Loading)
    val filterD = MutableStateFlow<LoadState>(LoadState.Loading)


    private val _events = Channel<Any>()



    /**
     * Returns a new list in which every appointment of the given physician gets isFavourite set to
     * isFav. Matching is by physicianId, so all appointments with that doctor change together.
     * Others are kept unchanged.
     */
    private fun withUpdatedSelection(
        list: PersistentList<Appointment2>,
        physician: Physician,
        isFav: Boolean
    ): PersistentList<Appointment2> =
        list.map { appointment ->
            if (appointment.physician.physicianId == physician.physicianId) {
                appointment.copy(
                    physician = appointment.physician.copy(
                        isFavourite = isFav
                    )
                )
            } else appointment
        }.asPersistentList()


    // CLEAR FILTERS
    fun clearFilters() {
        // Only the appliedFilters flag is reset; other state fields are left as they are.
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
     * Read once from the ANDROID_ID secure setting when the view model is built, and fixed for its
     * lifetime.
     */
    val deviceId = Settings.Secure.getString(
        application.applicationContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}
