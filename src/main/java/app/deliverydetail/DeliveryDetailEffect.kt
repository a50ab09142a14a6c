/*
 * Opens the held modal bottom sheet; run suspends while show animates it.
 */
package app.deliverydetail

import androidx.compose.material.ModalBottomSheetState


class DeliveryDetailEffect(
    val navigator : ModalBottomSheetState,
) {
    suspend fun run() = navigator.show()
}
