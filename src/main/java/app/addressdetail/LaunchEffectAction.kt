package app.addressdetail

import id.CheckInFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchEffectAction(
    private val eventSource: CheckInFlow,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate collector, which is cancelled along with scope.
        scope.launch {
            AddressDetailEffectCollector(eventSource)
        }
    }
}
