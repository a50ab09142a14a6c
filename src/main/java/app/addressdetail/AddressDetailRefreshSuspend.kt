package app.addressdetail

import androidx.compose.material.ModalBottomSheetState


/**
 * Runs the suspending [ModalBottomSheetState.hide] action of the given state holder.
 *
 * Launched from the Address Detail screen when a city is selected.
 *
 * @param checkInFlow The state holder whose suspending action is run.
 */
suspend fun AddressDetailRefreshSuspend(checkInFlow: ModalBottomSheetState) {
    // This suspends until the action finishes. Any exception it throws reaches the coroutine that
    // launched it.
    checkInFlow.hide()
}
