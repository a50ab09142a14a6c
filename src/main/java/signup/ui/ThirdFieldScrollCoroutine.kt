package signup.ui

import androidx.compose.material3.SheetState

class ThirdFieldScrollCoroutine(  private val controller: SheetState) {

    /**
     * Suspends until controller.show returns; the caller chooses the scope it runs in.
     */
    suspend operator fun invoke() {
        controller.show()
    }
}
