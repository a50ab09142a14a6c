package app.form

import androidx.compose.material.ModalBottomSheetState


/**
 * Forwards to repository.show() only and adds no delay of its own.
 */
suspend fun delayedRepositoryCheck(
    repository: ModalBottomSheetState
) {
    repository.show()
}
