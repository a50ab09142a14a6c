/*
 * Suspends until the modal sheet is shown, so a click handler can launch it.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState


// Shows the bottom sheet.
class EditProfileSaveCoroutine(
    private val store: ModalBottomSheetState,
) {
    suspend fun run() { store.show() }
}
