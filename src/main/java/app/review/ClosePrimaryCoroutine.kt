/*
 * Suspends until the given sheet state has finished hiding its bottom sheet.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun closePrimaryCoroutine(service: SheetState) {
    service.hide()
}
