/*
 * Opens the modal bottom sheet, suspending until show() returns.
 */
package app.addressdetail

import androidx.compose.material.ModalBottomSheetState


internal suspend fun AddressDetailEffectCollector(
    eventSource: ModalBottomSheetState,
) {
    eventSource.show()
}
