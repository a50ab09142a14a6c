package signup.ui

import id.c5_2

class ThirdFieldScrollCoroutine(  private val controller: c5_2) {

    /**
     * Suspends until controller.d returns; the caller chooses the scope it runs in.
     */
    suspend operator fun invoke() {
        controller.d()
    }
}
