/*
 * Suspends while the given sheet state animates its bottom sheet open.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun showErrorCoroutine(service: SheetState) {
    service.show()
}
