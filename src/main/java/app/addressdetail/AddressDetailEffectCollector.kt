package app.addressdetail

import id.CheckInFlow

/**
 * Suspends until collectEffects returns, so callers run it inside a launched coroutine.
 */
internal suspend fun AddressDetailEffectCollector(
    eventSource: CheckInFlow,
) {
    eventSource.show()
}
