/*
 * Suspends until the bottom sheet of the given sheet state is shown.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun showLowRatingCoroutine(service: SheetState) {
    service.show()
}
