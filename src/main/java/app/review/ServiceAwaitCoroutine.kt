/*
 * Suspends until the given sheet state has shown its bottom sheet.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun serviceAwaitCoroutine(service: SheetState) {
    service.show()
}
