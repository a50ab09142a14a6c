package app.profile.edit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Shows the bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
class EditProfileSaveCoroutine(
    private val store: SheetState,
) {
    /**
     * Suspends until the sheet's show animation finishes or is cancelled.
     */
    suspend fun run() { store.show() }
}
