package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The effect PuraNavHost starts once: collects the view model's navigation events and calls
 * [onUserLogout] each time a logout is signalled (see [PuraNavHostEffect]).
 */
class ObserveLogoutEffect(
    private val vModel: PuraNavViewModel,
    private val onUserLogout: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PuraNavHostEffect(vModel, onUserLogout).run()
    }
}
