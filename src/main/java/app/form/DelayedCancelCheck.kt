package app.form

import androidx.compose.material.ModalBottomSheetState


/**
 * Same body as delayedRepositoryCheck: forwards to repository.show() only.
 */
suspend fun delayedCancelCheck(
    repository: ModalBottomSheetState
) {
    repository.show()
}
