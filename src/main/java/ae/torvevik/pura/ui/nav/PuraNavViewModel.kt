package ae.torvevik.pura.ui.nav

import androidx.lifecycle.ViewModel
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
    private val logoutUseCase = logoutUseCase

    val vcState = devicesRepo.getApi()
    val vcpState =
        MappedBooleanFlow(
            upstream = repoDeps.storage.observe(TypedKey.ChallengesBoarding),
        )

    // A rendezvous Channel: each send waits for a receiver, and every navigation event reaches
    // exactly one collector of navEvents.
    private val _navEvents = Channel<UINavigationEvents>()
    val navEvents = _navEvents.receiveAsFlow()
    private val vcpStorage = vcpStorageRepo
}
