/*
 * View model behind the navigation host. It exposes a profile flow and an onboarding-flag flow
 * read from repositories, plus a one-shot channel of navigation events. Logout runs in
 * viewModelScope through PuraNavLogoutCoroutine, which is given this view model. The use case,
 * storage and channel are internal, so code in the same module can reach them through it.
 */
package ae.torvevik.pura.ui.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.PuraNavLogoutCoroutine
import kotlinx.coroutines.launch
import app.auth.ProfileSource
import domain.usecase.user.LogoutUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.prefs.keys.TypedKey
import app.repository.MappedBooleanFlow
import app.repository.RepositoryDependencies
import app.storage.SessionSource

class PuraNavViewModel
constructor(
    devicesRepo: ProfileSource,
    repoDeps: RepositoryDependencies,
    logoutUseCase: LogoutUseCase,
    vcpStorageRepo: SessionSource,
) : ViewModel() {
    internal val logoutUseCase = logoutUseCase

    val vcState = devicesRepo.getApi()
    val vcpState =
        MappedBooleanFlow(
            upstream = repoDeps.storage.observe(TypedKey.ChallengesBoarding),
        )

    // Default Channel capacity is rendezvous, so a send suspends until a collector receives it.
    internal val _navEvents = Channel<UINavigationEvents>()
    // receiveAsFlow hands each event to one collector only, and events are never replayed.
    val navEvents = _navEvents.receiveAsFlow()
    internal val vcpStorage = vcpStorageRepo

    /** Logs the user out off the main thread, then tells the nav host through navEvents. */
    fun logout() {
        // The launch is cancelled if the view model is cleared before logout finishes.
        viewModelScope.launch { PuraNavLogoutCoroutine(this@PuraNavViewModel).invokeSuspend() }
    }
}
