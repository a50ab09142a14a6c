/*
 * Suspends while the given sheet state animates its bottom sheet into view.
 */
package app.review

import androidx.compose.material3.SheetState


suspend fun closeSecondaryCoroutine(service: SheetState) {
    service.show()
}
