package app.profile.edit

import id.CheckInFlow

// Shows the bottom sheet.
class EditProfileSaveCoroutine(
    private val store: CheckInFlow,
) {
    /**
     * Suspends until the sheet's show animation finishes or is cancelled.
     */
    suspend fun run() { store.show() }
}
