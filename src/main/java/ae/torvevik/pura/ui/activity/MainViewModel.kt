/*
 * Holds shared state for MainActivity: the signed-in user, a one-shot event channel, the sync
 * result flow, update info and a profile state. Its init block starts the version check, an extra
 * data sync, default widgets, and the setup and push-id coroutines. Each of these takes the view
 * model itself so it can read and write these fields.
 */
package ae.torvevik.pura.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.ui.bridge.CheckVersionCoroutine
import app.ui.bridge.MainViewModelInitCoroutine
import app.ui.bridge.PushIdCoroutine
import app.ui.bridge.StateUpdateCoroutine
import app.health2.UserProfile
import app.model3.UpdateInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.health.repo.SyncRepository
import usecase.HealthConnectSource
import app.usecase.WearableAuthLauncher
import app.repository.impl.addDefaultWidgets
import app.repository.impl.WidgetUpdateRepo

class MainViewModel(
    val healthConnectSource: HealthConnectSource,
    val syncFitnessRepository: SyncRepository,
    val localUserRepository: SessionStore,
    val healthDataStore: WearableAuthLauncher,
    val devicesRepo: ProfileSource,
    widgetUpdateRepo: WidgetUpdateRepo
) : ViewModel() {

    private val _currentUser = MutableStateFlow<UserProfile?>(null)
    val currentUser: StateFlow<UserProfile?> = _currentUser.asStateFlow()

    /**
     * A rendezvous channel read through receiveAsFlow, so each event reaches only one collector.
     */
    val events = Channel<MainActivityEvents>()
    val eventsFlow = events.receiveAsFlow()

    val resultFlow = syncFitnessRepository.resultStateFlow()

    /** The update the store offers, once CheckVersionCoroutine has asked; null until then. */
    val preSetProfile = MutableStateFlow<UpdateInfo?>(null)

    val vcState = MutableStateFlow(
        UserProfile(
            userType = 0
        )
    )


    init {
        viewModelScope.launch {
            CheckVersionCoroutine(this@MainViewModel)
        }
        syncFitnessRepository.syncAdditionalData()

        // Runs in the repository's own scope rather than viewModelScope, so clearing this view
        // model does not cancel it.
        widgetUpdateRepo.appScope.launch {
            addDefaultWidgets(widgetUpdateRepo)
        }


        viewModelScope.launch {
            MainViewModelInitCoroutine(this@MainViewModel)
        }
        viewModelScope.launch {
            PushIdCoroutine(this@MainViewModel)
        }
        // Unlike the launched coroutines, this one finishes before the constructor returns, so its
        // updates are in place when the activity first reads the state.
        runBlocking {
            StateUpdateCoroutine(this@MainViewModel)
        }
    }
}
