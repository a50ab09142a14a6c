/*
 * Suspends until the given sheet state has hidden its bottom sheet.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun showSuccessCoroutine(service: SheetState) {
    service.hide()
}
