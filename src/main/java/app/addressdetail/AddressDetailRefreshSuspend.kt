package app.addressdetail

import id.c5_2

/**
 * Runs the suspending [c5_2.c] action of the given state holder.
 *
 * Launched from the Address Detail screen when a city is selected.
 *
 * @param checkInFlow The state holder whose suspending action is run.
 */
suspend fun AddressDetailRefreshSuspend(checkInFlow: c5_2) {
    // This suspends until the action finishes. Any exception it throws reaches the coroutine that
    // launched it.
    checkInFlow.hide()
}
